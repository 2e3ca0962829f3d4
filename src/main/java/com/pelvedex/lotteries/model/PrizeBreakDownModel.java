/*
 * Holds one draw's prize breakdown as plain mutable data, with a getter and setter per field. Text
 * fields cover identity, name, date, currency, jackpot and links, while seven string lists and one
 * list of prize amounts start empty, so getters return an empty list rather than null until a
 * setter replaces them. Lists are stored and returned by reference, never copied.
 */
package com.pelvedex.lotteries.model;

import java.util.ArrayList;

public class PrizeBreakDownModel {
    private  String id;
    private  String lottoid;
    private  String resultid;
    private  String name;
    private  String draw_date;
    private  String currency;
    private  String jackpot;
    private  String link;
    private  String favicon;

    /**
     * Each list stands alone; nothing in this class keeps their lengths in step with one another
     * or with prizes.
     */
    private  ArrayList<String> wmatch = new ArrayList<>();
    private  ArrayList<String> pb = new ArrayList<>();
    private  ArrayList<String> multiplynum = new ArrayList<>();
    private  ArrayList<String> bonus = new ArrayList<>();
    private  ArrayList<String> numbers = new ArrayList<>();
    private  ArrayList<String> bonus_numbers = new ArrayList<>();
    private  ArrayList<String> special_numbers = new ArrayList<>();

    /**
     * Amounts are Doubles, unlike LottoModel's string prizes, so they can be summed directly; as
     * binary floating point, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private  ArrayList<Double> prizes = new ArrayList<>();

    /**
     * A String here but a boolean in LottoModel, so copying between the two needs a conversion.
     */
    private String showfav;
    private String draw_number;
    private String days_passed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLottoid() {
        return lottoid;
    }

    public void setLottoid(String lottoid) {
        this.lottoid = lottoid;
    }

    public String getResultid() {
        return resultid;
    }

    public void setResultid(String resultid) {
        this.resultid = resultid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDraw_date() {
        return draw_date;
    }

    public void setDraw_date(String draw_date) {
        this.draw_date = draw_date;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getJackpot() {
        return jackpot;
    }

    public void setJackpot(String jackpot) {
        this.jackpot = jackpot;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public ArrayList<String> getWmatch() {
        return wmatch;
    }

    /**
     * Stores the caller's list itself, as every list setter here does; null replaces the empty
     * default.
     */
    public void setWmatch(ArrayList<String> wmatch) {
        this.wmatch = wmatch;
    }

    public ArrayList<String> getPb() {
        return pb;
    }

    public void setPb(ArrayList<String> pb) {
        this.pb = pb;
    }

    public ArrayList<String> getMultiplynum() {
        return multiplynum;
    }

    public void setMultiplynum(ArrayList<String> multiplynum) {
        this.multiplynum = multiplynum;
    }

    public ArrayList<String> getBonus() {
        return bonus;
    }

    public void setBonus(ArrayList<String> bonus) {
        this.bonus = bonus;
    }

    public ArrayList<String> getNumbers() {
        return numbers;
    }

    public void setNumbers(ArrayList<String> numbers) {
        this.numbers = numbers;
    }

    public ArrayList<String> getBonus_numbers() {
        return bonus_numbers;
    }

    public void setBonus_numbers(ArrayList<String> bonus_numbers) {
        this.bonus_numbers = bonus_numbers;
    }

    public ArrayList<String> getSpecial_numbers() {
        return special_numbers;
    }

    public void setSpecial_numbers(ArrayList<String> special_numbers) {
        this.special_numbers = special_numbers;
    }

    /**
     * Returns the live list; changes made through it change this model.
     */
    public ArrayList<Double> getPrizes() {
        return prizes;
    }

    /**
     * Keeps the given reference, so amounts the caller adds later appear here too.
     */
    public void setPrizes(ArrayList<Double> prizes) {
        this.prizes = prizes;
    }

    public String getShowfav() {
        return showfav;
    }

    public void setShowfav(String showfav) {
        this.showfav = showfav;
    }

    public String getDraw_number() {
        return draw_number;
    }

    public void setDraw_number(String draw_number) {
        this.draw_number = draw_number;
    }

    public String getDays_passed() {
        return days_passed;
    }

    public void setDays_passed(String days_passed) {
        this.days_passed = days_passed;
    }
}
