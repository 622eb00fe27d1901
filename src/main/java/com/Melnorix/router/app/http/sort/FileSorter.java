/*
 * Supplies comparators for listing StorageFile entries by name, size, modify time or extension.
 * Every comparator first separates entries by type, putting "dir" before another type, and
 * compares within a type only when both types are equal. The active field picks which of four
 * prebuilt comparators getComparator returns. Each comparator reads the shared ascending flag at
 * compare time, so a flag change affects later sorts without rebuilding anything.
 */
package com.Melnorix.router.app.http.sort;

import com.Melnorix.router.app.model.StorageFile;
import com.Melnorix.router.app.util.AppUtils;

import java.util.Comparator;
import java.util.HashMap;

public class FileSorter {
    /**
     * The constructor maps each value to exactly one comparator.
     */
    public enum SortField {
        name,
        size,
        date,
        type
    }

    /**
     * Raw Comparator values, so callers get an unchecked Comparator that casts each element to
     * StorageFile.
     */
    private HashMap<SortField, Comparator> comparators = new HashMap<>();

    abstract class BaseComparator implements Comparator {
        public int compareDirectoriesFirst(StorageFile file1, StorageFile file2) {
            int ret = 0;
            // The type order ignores ascending: a "dir" file1 facing a different type returns -1,
            // and any other type mismatch returns 1.
            if (file1.getType().equals(file2.getType())) {
                ret = compareSameKind(file1, file2);
            } else {
                if (file1.getType().equals("dir")) {
                    ret = -1;
                } else {
                    ret = 1;
                }
            }
            return ret;
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareDirectoriesFirst((StorageFile) o1, (StorageFile) o2);
        }

        /**
         * 比较具体类型 需子类实现
         */
        protected abstract int compareSameKind(StorageFile file1, StorageFile file2);
    }

    /**
     * Reduces a long difference to -1, 0 or 1 so it fits compare's int result. For example,
     * 5000000000 becomes 1.
     */
    private int sign(long value) {
        return value > 0 ? 1 : (value < 0 ? -1 : 0);
    }

    /**
     * Uses case-sensitive String.compareTo, so ascending puts uppercase names first: "Zeta" sorts
     * before "alpha".
     */
    private Comparator nameComparator = new BaseComparator() {
        @Override
        protected int compareSameKind(StorageFile file1, StorageFile file2) {
            int ret = 0;

            if (ascending) {
                ret = file1.getName().compareTo(file2.getName());
            } else {
                ret = -file1.getName().compareTo(file2.getName());
            }

            return ret;
        }
    };

    private Comparator sizeComparator = new BaseComparator() {
        @Override
        protected int compareSameKind(StorageFile file1, StorageFile file2) {
            int ret = 0;

            if (ascending) {
                // The operands are file1 - file2, so ascending puts smaller files first. Example:
                // sizes 10 and 30 give sign(-20) = -1, so the 10-byte file sorts before the 30-byte
                // one.
                ret = sign(file1.getSize() - file2.getSize());
            } else {
                ret = -sign(file1.getSize() - file2.getSize());
            }

            return ret;
        }
    };

    private Comparator dateComparator = new BaseComparator() {
        @Override
        protected int compareSameKind(StorageFile file1, StorageFile file2) {
            int ret = 0;

            if (ascending) {
                // Same order as size: with ascending true, the older modify time sorts first.
                ret = sign(file1.getModifyTime() - file2.getModifyTime());
            } else {
                ret = -sign(file1.getModifyTime() - file2.getModifyTime());
            }
            return ret;
        }
    };

    /**
     * Compares extensions case-insensitively and breaks ties by case-insensitive full name, so
     * "Readme.TXT" and "readme.txt" compare as equal.
     */
    private Comparator typeComparator = new BaseComparator() {
        @Override
        protected int compareSameKind(StorageFile file1, StorageFile file2) {
            int ret = 0;
            int extCmp = AppUtils.getFileExtension(file1.getName()).compareToIgnoreCase(AppUtils.getFileExtension(file2.getName()));
            if (extCmp != 0) {
                if (ascending) {
                    ret = extCmp;
                } else {
                    ret = -extCmp;
                }
            } else {
                if (ascending) {
                    ret = file1.getName().compareToIgnoreCase(file2.getName());
                } else {
                    ret = -file1.getName().compareToIgnoreCase(file2.getName());
                }
            }
            return ret;
        }
    };

    private SortField sortField;

    /**
     * Package-private and read by every comparator on each compare call.
     */
    boolean ascending = true;

    /**
     * Field initializers run before this body, so all four comparators already exist when they are
     * put into the map. The default field is name.
     */
    public FileSorter() {
        sortField = SortField.name;
        comparators.put(SortField.name, nameComparator);
        comparators.put(SortField.size, sizeComparator);
        comparators.put(SortField.date, dateComparator);
        comparators.put(SortField.type, typeComparator);
    }

    /**
     * HashMap returns null for a null key that was never put, so setSortField(null) makes this
     * return null.
     */
    public Comparator getComparator() {
        return comparators.get(sortField);
    }

    public void setSortField(SortField sortField) {
        this.sortField = sortField;
    }
}
