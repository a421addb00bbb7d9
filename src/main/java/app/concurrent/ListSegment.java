/*
 * A segment in a doubly linked chain, identified by id, that can be marked removed and unlinked
 * from its neighbours.
 */
package app.concurrent;

public final class ListSegment extends LinkedNode {
    public final long id;
    public volatile ListSegment prev;
    private volatile boolean removed;

    public ListSegment(long id, ListSegment prev) {
        this.id = id;
        this.prev = prev;
    }

    public boolean isRemoved() {
        return removed;
    }

    // Marks the segment removed and, once it has a successor, links its predecessor past it.
    public void remove() {
        removed = true;
        Object next = NEXT.get(this);
        ListSegment prev = this.prev;
        if (prev != null && next instanceof ListSegment) {
            // The CAS succeeds only while prev still points at this segment, so a link that prev
            // has meanwhile changed is not overwritten.
            NEXT.compareAndSet(prev, this, next);
            ((ListSegment) next).prev = prev;
        }
    }
}
