package com.lanritor.baixingguanjia.ui.activity.shoppingmall.others;

/**
 * EventBus message between screens, e.g. "finish" after a payment.
 */
public class MessageEvent {

    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
