/*
 * Mutable parse state kept between reads: a state code, header size, pending header and element
 * end, a stack of elements each holding an id and declared size, an 8-byte buffer and one varint
 * reader.
 */
package app.ebml;

import java.util.ArrayDeque;

/**
 * Reader state: the element stack, a scratch buffer and a varint reader.
 */
public final class EbmlState implements EbmlListener {
    public static final class Element {
        public final int id;
        public final long size;

        public Element(int id, long size) {
            this.id = id;
            this.size = size;
        }
    }

    public int state;
    public int headerSize;
    public EbmlHeader pendingHeader;
    public long elementEnd;

    public final byte[] buffer = new byte[8];
    public final ArrayDeque<Element> elementStack = new ArrayDeque<>();
    public final VarintReader varintReader = new VarintReader();

}
