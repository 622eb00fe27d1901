package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.Node;

import java.util.Comparator;

public class Protocal1700Parser extends BaseProtoBufParser {
    /** Keeps the order of the other nodes and puts the main node (role 1) last. */
    public Comparator<Node.MxpInfo> comparator = (a, b) -> Boolean.compare(a.getRole() == 1, b.getRole() == 1);
    private Node.MeshNodeList MeshNodeList;

    public Node.MeshNodeList getMeshNodeList() {
        return MeshNodeList;
    }

    public void setMeshNodeList(Node.MeshNodeList meshNodeList) {
        MeshNodeList = meshNodeList;
    }
}
