/*
 * Base for linked nodes whose next link is read and swapped atomically through the shared NEXT
 * updater.
 */
package app.concurrent;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LinkedNode {
    /**
     * newUpdater needs the named field to be volatile and of type Object; renaming or retyping
     * next breaks class initialisation.
     */
    public static final AtomicReferenceFieldUpdater NEXT = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "next");

    // The successor node, or a closing marker.
    volatile Object next;
}
