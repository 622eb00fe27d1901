package com.Melnorix.router.network.net.data.protocal.localprotobuf;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UcMOlHost {
    private static final Descriptors.Descriptor internal_static_host_info_single_msg_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_host_info_single_msg_fieldAccessorTable;

    public interface host_info_single_msgOrBuilder extends MessageOrBuilder {
        ol_host_dev getBasicInfo();

        ol_host_devOrBuilder getBasicInfoOrBuilder();

        flow_info_msg getFlowInfo(int index);

        int getFlowInfoCount();

        List<flow_info_msg> getFlowInfoList();

        flow_info_msgOrBuilder getFlowInfoOrBuilder(int index);

        List<? extends flow_info_msgOrBuilder> getFlowInfoOrBuilderList();

        UcMHandQos.qos_rule_single getQosRule();

        UcMHandQos.qos_rule_singleOrBuilder getQosRuleOrBuilder();

        boolean hasBasicInfo();

        boolean hasQosRule();
    }

    public interface flow_info_msgOrBuilder extends MessageOrBuilder {
        long getDownBytes();

        long getTime();

        long getUpBytes();

        boolean hasDownBytes();

        boolean hasTime();

        boolean hasUpBytes();
    }

    public static final class host_info_single_msg extends GeneratedMessage implements host_info_single_msgOrBuilder {
        /**
         * Parses without an initialization check. Callers that need required fields must test
         * isInitialized on the result.
         */
        public static Parser<host_info_single_msg> PARSER = new AbstractParser<host_info_single_msg>() {
            @Override
            public host_info_single_msg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new host_info_single_msg(input, extensionRegistry);
            }
        };
        private ol_host_dev basicInfo_;
        private int bitField0_;
        private UcMHandQos.qos_rule_single qosRule_;
        private List<flow_info_msg> flowInfo_;

        /**
         * Each field lives either in its plain field or in its field builder, never both. Once a
         * field builder is created, the plain field is null and stays unused.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements host_info_single_msgOrBuilder {
            private SingleFieldBuilder<ol_host_dev, ol_host_dev.Builder, ol_host_devOrBuilder> basicInfoBuilder_;
            // Bit 1: basicInfo set, bit 2: qosRule set, bit 4: flowInfo_ is a private mutable copy.
            private int bitField0_;
            private RepeatedFieldBuilder<flow_info_msg, flow_info_msg.Builder, flow_info_msgOrBuilder> flowInfoBuilder_;
            private SingleFieldBuilder<UcMHandQos.qos_rule_single, UcMHandQos.qos_rule_single.Builder, UcMHandQos.qos_rule_singleOrBuilder> qosRuleBuilder_;
            private ol_host_dev basicInfo_ = ol_host_dev.getDefaultInstance();
            private UcMHandQos.qos_rule_single qosRule_ = UcMHandQos.qos_rule_single.getDefaultInstance();
            private List<flow_info_msg> flowInfo_ = Collections.emptyList();

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Used when this builder is nested in a parent builder, so changes here can be
             * reported to the parent.
             */
            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return UcMOlHost.internal_static_host_info_single_msg_descriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                // Binds the reflection accessors to this message and builder class on first use.
                return UcMOlHost.internal_static_host_info_single_msg_fieldAccessorTable.ensureFieldAccessorsInitialized(host_info_single_msg.class, Builder.class);
            }

            /**
             * When alwaysUseFieldBuilders is set, all three fields switch to field builder mode at
             * construction, and the plain-field branches are never taken.
             */
            private void maybeForceBuilderInitialization() {
                if (host_info_single_msg.alwaysUseFieldBuilders) {
                    getBasicInfoFieldBuilder();
                    getQosRuleFieldBuilder();
                    getFlowInfoFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                if (this.basicInfoBuilder_ == null) {
                    this.basicInfo_ = ol_host_dev.getDefaultInstance();
                } else {
                    this.basicInfoBuilder_.clear();
                }
                // -2 is all ones except bit 1, so this clears only the basicInfo presence bit.
                // Likewise -3 clears bit 2 and -5 clears bit 4.
                this.bitField0_ &= -2;
                if (this.qosRuleBuilder_ == null) {
                    this.qosRule_ = UcMHandQos.qos_rule_single.getDefaultInstance();
                } else {
                    this.qosRuleBuilder_.clear();
                }
                this.bitField0_ &= -3;
                // Bit 4 only matters while the plain list is in use. Once the field builder
                // exists, it tracks list ownership itself.
                if (this.flowInfoBuilder_ == null) {
                    this.flowInfo_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                } else {
                    this.flowInfoBuilder_.clear();
                }
                return this;
            }

            @Override
            public Builder clone() {
                // Goes through buildPartial, so a builder whose nested messages are not
                // initialized can still be cloned. As a side effect, this builder's flowInfo_ list
                // is frozen and unowned afterwards.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return UcMOlHost.internal_static_host_info_single_msg_descriptor;
            }

            @Override
            public host_info_single_msg getDefaultInstanceForType() {
                return host_info_single_msg.getDefaultInstance();
            }

            @Override
            public host_info_single_msg build() {
                host_info_single_msg result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                // Reached when a present nested message, or any flowInfo element, reports itself
                // not initialized.
                throw newUninitializedMessageException(result);
            }

            @Override
            public host_info_single_msg buildPartial() {
                host_info_single_msg result = new host_info_single_msg(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                // Only the presence bits 1 and 2 carry over to the message. Bit 4 describes this
                // builder's list ownership and is never copied.
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                if (this.basicInfoBuilder_ == null) {
                    result.basicInfo_ = this.basicInfo_;
                } else {
                    result.basicInfo_ = this.basicInfoBuilder_.build();
                }
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                if (this.qosRuleBuilder_ == null) {
                    result.qosRule_ = this.qosRule_;
                } else {
                    result.qosRule_ = this.qosRuleBuilder_.build();
                }
                if (this.flowInfoBuilder_ == null) {
                    if ((this.bitField0_ & 4) == 4) {
                        // The built message shares this list. Wrapping it read-only and clearing
                        // bit 4 makes the next edit in this builder copy the list first, so the
                        // built message never sees later changes.
                        this.flowInfo_ = Collections.unmodifiableList(this.flowInfo_);
                        this.bitField0_ &= -5;
                    }
                    result.flowInfo_ = this.flowInfo_;
                } else {
                    result.flowInfo_ = this.flowInfoBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof host_info_single_msg) {
                    return mergeFrom((host_info_single_msg) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(host_info_single_msg other) {
                // Merging the shared default instance would change nothing, so it returns at once.
                if (other == host_info_single_msg.getDefaultInstance()) {
                    return this;
                }
                if (other.hasBasicInfo()) {
                    mergeBasicInfo(other.getBasicInfo());
                }
                if (other.hasQosRule()) {
                    mergeQosRule(other.getQosRule());
                }
                if (this.flowInfoBuilder_ == null) {
                    if (!other.flowInfo_.isEmpty()) {
                        if (this.flowInfo_.isEmpty()) {
                            // Adopts the other message's list by reference instead of copying it.
                            // Clearing bit 4 marks it as not owned, so any later edit copies it
                            // first.
                            this.flowInfo_ = other.flowInfo_;
                            this.bitField0_ &= -5;
                        } else {
                            ensureFlowInfoIsMutable();
                            this.flowInfo_.addAll(other.flowInfo_);
                        }
                        onChanged();
                    }
                } else if (!other.flowInfo_.isEmpty()) {
                    if (this.flowInfoBuilder_.isEmpty()) {
                        // An empty field builder is dropped so the other list can be adopted
                        // without copying. A field builder is recreated only when
                        // alwaysUseFieldBuilders forces field builder mode.
                        this.flowInfoBuilder_.dispose();
                        this.flowInfoBuilder_ = null;
                        this.flowInfo_ = other.flowInfo_;
                        this.bitField0_ &= -5;
                        this.flowInfoBuilder_ = host_info_single_msg.alwaysUseFieldBuilders ? getFlowInfoFieldBuilder() : null;
                    } else {
                        this.flowInfoBuilder_.addAllMessages(other.flowInfo_);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Nested messages are checked only when present. Every flowInfo element is always
                // checked, and an empty list passes.
                if (!hasBasicInfo() || getBasicInfo().isInitialized()) {
                    if (!hasQosRule() || getQosRule().isInitialized()) {
                        for (int i = 0; i < getFlowInfoCount(); i++) {
                            if (!getFlowInfo(i).isInitialized()) {
                                return false;
                            }
                        }
                        return true;
                    }
                    return false;
                }
                return false;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                host_info_single_msg parsedMessage = null;
                try {
                    parsedMessage = host_info_single_msg.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Merge whatever was read before the failure, then rethrow.
                    parsedMessage = (host_info_single_msg) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // Runs on both the success and the failure path. On failure the partial
                    // message, if any, is merged before the exception leaves this method.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasBasicInfo() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public ol_host_dev getBasicInfo() {
                if (this.basicInfoBuilder_ == null) {
                    return this.basicInfo_;
                }
                return this.basicInfoBuilder_.getMessage();
            }

            public Builder setBasicInfo(ol_host_dev value) {
                if (this.basicInfoBuilder_ != null) {
                    this.basicInfoBuilder_.setMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.basicInfo_ = value;
                    onChanged();
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * builderForValue is built here, so later edits to it do not reach this field.
             */
            public Builder setBasicInfo(ol_host_dev.Builder builderForValue) {
                if (this.basicInfoBuilder_ == null) {
                    this.basicInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    this.basicInfoBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder mergeBasicInfo(ol_host_dev value) {
                if (this.basicInfoBuilder_ == null) {
                    // Field-by-field merge happens only when a value is already set and is not the
                    // shared default instance. Otherwise value simply replaces it by reference.
                    if ((this.bitField0_ & 1) == 1 && this.basicInfo_ != ol_host_dev.getDefaultInstance()) {
                        this.basicInfo_ = ol_host_dev.newBuilder(this.basicInfo_).mergeFrom(value).buildPartial();
                    } else {
                        this.basicInfo_ = value;
                    }
                    onChanged();
                } else {
                    this.basicInfoBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder clearBasicInfo() {
                if (this.basicInfoBuilder_ == null) {
                    this.basicInfo_ = ol_host_dev.getDefaultInstance();
                    onChanged();
                } else {
                    this.basicInfoBuilder_.clear();
                }
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Marks basicInfo present even if the caller never edits the returned builder. It also
             * moves the field into field builder mode for good.
             */
            public ol_host_dev.Builder getBasicInfoBuilder() {
                this.bitField0_ |= 1;
                onChanged();
                return getBasicInfoFieldBuilder().getBuilder();
            }

            @Override
            public ol_host_devOrBuilder getBasicInfoOrBuilder() {
                if (this.basicInfoBuilder_ != null) {
                    return this.basicInfoBuilder_.getMessageOrBuilder();
                }
                return this.basicInfo_;
            }

            private SingleFieldBuilder<ol_host_dev, ol_host_dev.Builder, ol_host_devOrBuilder> getBasicInfoFieldBuilder() {
                if (this.basicInfoBuilder_ == null) {
                    // Seeds the field builder with the current value and nulls basicInfo_. After
                    // this the field builder is the only holder of basicInfo, and the getters
                    // check it first.
                    this.basicInfoBuilder_ = new SingleFieldBuilder<>(getBasicInfo(), getParentForChildren(), isClean());
                    this.basicInfo_ = null;
                }
                return this.basicInfoBuilder_;
            }

            @Override
            public boolean hasQosRule() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public UcMHandQos.qos_rule_single getQosRule() {
                if (this.qosRuleBuilder_ == null) {
                    return this.qosRule_;
                }
                return this.qosRuleBuilder_.getMessage();
            }

            public Builder setQosRule(UcMHandQos.qos_rule_single value) {
                if (this.qosRuleBuilder_ != null) {
                    this.qosRuleBuilder_.setMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.qosRule_ = value;
                    onChanged();
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder setQosRule(UcMHandQos.qos_rule_single.Builder builderForValue) {
                if (this.qosRuleBuilder_ == null) {
                    this.qosRule_ = builderForValue.build();
                    onChanged();
                } else {
                    this.qosRuleBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder mergeQosRule(UcMHandQos.qos_rule_single value) {
                if (this.qosRuleBuilder_ == null) {
                    // Same rule as mergeBasicInfo. An unset or default qosRule is replaced
                    // outright, not merged.
                    if ((this.bitField0_ & 2) == 2 && this.qosRule_ != UcMHandQos.qos_rule_single.getDefaultInstance()) {
                        this.qosRule_ = UcMHandQos.qos_rule_single.newBuilder(this.qosRule_).mergeFrom(value).buildPartial();
                    } else {
                        this.qosRule_ = value;
                    }
                    onChanged();
                } else {
                    this.qosRuleBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder clearQosRule() {
                if (this.qosRuleBuilder_ == null) {
                    this.qosRule_ = UcMHandQos.qos_rule_single.getDefaultInstance();
                    onChanged();
                } else {
                    this.qosRuleBuilder_.clear();
                }
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Marks qosRule present and moves it into field builder mode, even if the returned
             * builder is left untouched.
             */
            public UcMHandQos.qos_rule_single.Builder getQosRuleBuilder() {
                this.bitField0_ |= 2;
                onChanged();
                return getQosRuleFieldBuilder().getBuilder();
            }

            @Override
            public UcMHandQos.qos_rule_singleOrBuilder getQosRuleOrBuilder() {
                if (this.qosRuleBuilder_ != null) {
                    return this.qosRuleBuilder_.getMessageOrBuilder();
                }
                return this.qosRule_;
            }

            private SingleFieldBuilder<UcMHandQos.qos_rule_single, UcMHandQos.qos_rule_single.Builder, UcMHandQos.qos_rule_singleOrBuilder> getQosRuleFieldBuilder() {
                if (this.qosRuleBuilder_ == null) {
                    // Same handover as for basicInfo. After this qosRule_ is null and only
                    // qosRuleBuilder_ holds the value.
                    this.qosRuleBuilder_ = new SingleFieldBuilder<>(getQosRule(), getParentForChildren(), isClean());
                    this.qosRule_ = null;
                }
                return this.qosRuleBuilder_;
            }

            /**
             * Copy-on-write: the list may be shared with a built message or another message, so it
             * is copied into an ArrayList before the first edit.
             */
            private void ensureFlowInfoIsMutable() {
                if ((this.bitField0_ & 4) != 4) {
                    this.flowInfo_ = new ArrayList<>(this.flowInfo_);
                    this.bitField0_ |= 4;
                }
            }

            @Override
            public List<flow_info_msg> getFlowInfoList() {
                if (this.flowInfoBuilder_ == null) {
                    // Returns a read-only view, so callers cannot change the builder's list behind
                    // its back.
                    return Collections.unmodifiableList(this.flowInfo_);
                }
                return this.flowInfoBuilder_.getMessageList();
            }

            @Override
            public int getFlowInfoCount() {
                if (this.flowInfoBuilder_ == null) {
                    return this.flowInfo_.size();
                }
                return this.flowInfoBuilder_.getCount();
            }

            @Override
            public flow_info_msg getFlowInfo(int index) {
                if (this.flowInfoBuilder_ == null) {
                    return this.flowInfo_.get(index);
                }
                return this.flowInfoBuilder_.getMessage(index);
            }

            public Builder setFlowInfo(int index, flow_info_msg value) {
                if (this.flowInfoBuilder_ != null) {
                    this.flowInfoBuilder_.setMessage(index, value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    ensureFlowInfoIsMutable();
                    // index must already exist, so set cannot extend the list.
                    this.flowInfo_.set(index, value);
                    onChanged();
                }
                return this;
            }

            public Builder setFlowInfo(int index, flow_info_msg.Builder builderForValue) {
                if (this.flowInfoBuilder_ == null) {
                    ensureFlowInfoIsMutable();
                    this.flowInfo_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.flowInfoBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addFlowInfo(flow_info_msg value) {
                if (this.flowInfoBuilder_ != null) {
                    this.flowInfoBuilder_.addMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    ensureFlowInfoIsMutable();
                    this.flowInfo_.add(value);
                    onChanged();
                }
                return this;
            }

            public Builder addFlowInfo(int index, flow_info_msg value) {
                if (this.flowInfoBuilder_ != null) {
                    this.flowInfoBuilder_.addMessage(index, value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    ensureFlowInfoIsMutable();
                    this.flowInfo_.add(index, value);
                    onChanged();
                }
                return this;
            }

            public Builder addFlowInfo(flow_info_msg.Builder builderForValue) {
                if (this.flowInfoBuilder_ == null) {
                    ensureFlowInfoIsMutable();
                    this.flowInfo_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.flowInfoBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addFlowInfo(int index, flow_info_msg.Builder builderForValue) {
                if (this.flowInfoBuilder_ == null) {
                    ensureFlowInfoIsMutable();
                    this.flowInfo_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.flowInfoBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllFlowInfo(Iterable<? extends flow_info_msg> values) {
                if (this.flowInfoBuilder_ == null) {
                    ensureFlowInfoIsMutable();
                    // The list is made private first, because the values are appended in place.
                    AbstractMessageLite.Builder.addAll(values, this.flowInfo_);
                    onChanged();
                } else {
                    this.flowInfoBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearFlowInfo() {
                if (this.flowInfoBuilder_ == null) {
                    // Going back to the shared empty list means this builder no longer owns a
                    // copy, so bit 4 is cleared.
                    this.flowInfo_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                    onChanged();
                } else {
                    this.flowInfoBuilder_.clear();
                }
                return this;
            }

            public Builder removeFlowInfo(int index) {
                if (this.flowInfoBuilder_ == null) {
                    ensureFlowInfoIsMutable();
                    this.flowInfo_.remove(index);
                    onChanged();
                } else {
                    this.flowInfoBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Moves flowInfo into field builder mode, and the returned builder edits the element
             * in place.
             */
            public flow_info_msg.Builder getFlowInfoBuilder(int index) {
                return getFlowInfoFieldBuilder().getBuilder(index);
            }

            @Override
            public flow_info_msgOrBuilder getFlowInfoOrBuilder(int index) {
                if (this.flowInfoBuilder_ == null) {
                    return this.flowInfo_.get(index);
                }
                return this.flowInfoBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends flow_info_msgOrBuilder> getFlowInfoOrBuilderList() {
                if (this.flowInfoBuilder_ != null) {
                    return this.flowInfoBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.flowInfo_);
            }

            /**
             * Appends a default element and returns its builder. The element's contents are then
             * filled in through that builder.
             */
            public flow_info_msg.Builder addFlowInfoBuilder() {
                return getFlowInfoFieldBuilder().addBuilder(flow_info_msg.getDefaultInstance());
            }

            public flow_info_msg.Builder addFlowInfoBuilder(int index) {
                return getFlowInfoFieldBuilder().addBuilder(index, flow_info_msg.getDefaultInstance());
            }

            /**
             * Forces field builder mode, so the list holds builders rather than finished messages
             * from then on.
             */
            public List<flow_info_msg.Builder> getFlowInfoBuilderList() {
                return getFlowInfoFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<flow_info_msg, flow_info_msg.Builder, flow_info_msgOrBuilder> getFlowInfoFieldBuilder() {
                if (this.flowInfoBuilder_ == null) {
                    // Hands the current list to the repeated field builder. It passes along
                    // whether bit 4 says this builder owns a private copy, so the field builder
                    // knows whether it may edit the list in place. flowInfo_ is then nulled, and
                    // from here on every flowInfo access must go through flowInfoBuilder_.
                    this.flowInfoBuilder_ = new RepeatedFieldBuilder<>(this.flowInfo_, (this.bitField0_ & 4) == 4, getParentForChildren(), isClean());
                    this.flowInfo_ = null;
                }
                return this.flowInfoBuilder_;
            }
        }
    }
}
