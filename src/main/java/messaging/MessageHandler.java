/*
 * Callback that receives one reply object from a message exchange.
 */
package messaging;

public interface MessageHandler {
    void onReply(Object reply);
}
