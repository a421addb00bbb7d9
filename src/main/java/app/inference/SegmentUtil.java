/*
 * Lock-free walk along a linked list of segments. findSegment follows NEXT links, creating a
 * missing successor and linking it with compare-and-set. It returns the first segment that is not
 * removed and has an id of at least startId, or the CLOSED marker once the list is closed.
 */
package app.inference;

import app.concurrent.LinkedNode;
import app.concurrent.ListSegment;
import app.functions.TwoArgFunction;
import app.internal.Marker;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class SegmentUtil {
    public static final Marker CLOSED = new Marker("CLOSED", 1);

    // Walks forward, appending new segments, until a live segment with at least the requested id is reached.
    public static final Object findSegment(ListSegment segment, long startId, TwoArgFunction createSegment) {
        // Starting at id 3 with startId 5 and no successors, segments 4 and 5 are created and
        // linked in turn, and 5 is returned if it is not removed.
        while (true) {
            if (segment.id >= startId && !segment.isRemoved()) {
                break;
            }
            Object obj = LinkedNode.NEXT.get(segment);
            if (obj == CLOSED) {
                return CLOSED;
            }
            ListSegment next = (ListSegment) obj;
            if (next == null) {
                next = (ListSegment) createSegment.invoke(Long.valueOf(segment.id + 1), segment);
                boolean linked = false;
                while (true) {
                    AtomicReferenceFieldUpdater updater = LinkedNode.NEXT;
                    // If another thread links first, the freshly created segment is dropped and
                    // the outer loop rereads the winner's link, which may itself be CLOSED.
                    if (updater.compareAndSet(segment, null, next)) {
                        linked = true;
                        break;
                    } else if (updater.get(segment) != null) {
                        break;
                    }
                }
                if (!linked) {
                    continue;
                }
                // Once the new successor is in place, a removed segment has remove called on it.
                if (segment.isRemoved()) {
                    segment.remove();
                }
            }
            segment = next;
        }
        return segment;
    }
}
