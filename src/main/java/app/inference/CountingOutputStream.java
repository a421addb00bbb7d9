/*
 * OutputStream that stores nothing and only adds to byteCount the number of bytes each write would
 * have written, so callers can measure output size by writing into it. The mode field selects a
 * switch branch, but every branch counts in the same way.
 */
package app.inference;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public final int mode;
    public long byteCount = 0L;

    public CountingOutputStream(int mode) {
        this.mode = mode;
    }

    public final void write(byte[] bytes, int offset, int length) {
        switch (this.mode) {
            case 0:
                if (offset >= 0) {
                    int arrayLength = bytes.length;
                    if (offset <= arrayLength && length >= 0) {
                        int end = offset + length;
                        // end >= 0 catches int overflow: offset 5 with length Integer.MAX_VALUE
                        // wraps end negative and throws. Offset 8 with length 5 into a 10-byte
                        // array gives end 13, which also throws.
                        if (end <= arrayLength && end >= 0) {
                            this.byteCount += length;
                            return;
                        }
                    }
                }
                throw new IndexOutOfBoundsException();
            default:
                if (offset >= 0) {
                    int arrayLength = bytes.length;
                    if (offset <= arrayLength && length >= 0) {
                        int end = offset + length;
                        if (end <= arrayLength && end >= 0) {
                            this.byteCount += length;
                            return;
                        }
                    }
                }
                throw new IndexOutOfBoundsException();
        }
    }

    /**
     * Adds the whole array length with no range check; a null array fails on bytes.length.
     */
    public final void write(byte[] bytes) {
        switch (this.mode) {
            case 0:
                this.byteCount += bytes.length;
                return;
            default:
                this.byteCount += bytes.length;
                return;
        }
    }

    /**
     * Counts one byte per call, whatever the int value is.
     */
    public final void write(int value) {
        switch (this.mode) {
            case 0:
                this.byteCount++;
                return;
            default:
                this.byteCount++;
                return;
        }
    }
}
