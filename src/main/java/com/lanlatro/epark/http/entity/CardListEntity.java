/*
 * Bundles a list of cards with account totals in one ResBase response; the element type T is left
 * to the caller.
 */
package com.lanlatro.epark.http.entity;

import com.ecar.ecarnetwork.bean.ResBase;

import java.util.List;

public class CardListEntity<T> extends ResBase {

    private int balance;

    private List<T> cards;

    private int giftBalance;//优惠券金额

    private String ownerId;//粤通卡ID

    public int getBalance() {
        return balance;
    }

    public List<T> getCards() {
        return cards;
    }

    public int getGiftBalance() {
        return giftBalance;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list, or to the one
     * getCards returns, show up here. cards stays null until this is called.
     */
    public void setCards(List<T> cards) {
        this.cards = cards;
    }

    public void setGiftBalance(int giftBalance) {
        this.giftBalance = giftBalance;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
}
