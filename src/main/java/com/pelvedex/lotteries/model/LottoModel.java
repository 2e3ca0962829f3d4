/*
 * Holds one lottery draw and its result as plain mutable data, with a getter and setter per field.
 * Most values are kept as text, including counts, ranges, jackpots and timestamps, so any
 * arithmetic needs parsing by the caller. The four lists start empty and are handed out and
 * replaced by reference, never copied, so a list taken from a getter and changed elsewhere changes
 * the model too. ResulAdapter reads the result date, favicon, the three number lists, the draw
 * name for search and the intent, and draw_jackpot_local22 for the prize breakdown.
 */
package com.pelvedex.lotteries.model;

import java.util.ArrayList;

public class LottoModel {
    private String id;
    private String resultid;
    private String result_lottoid;
    private String draw_lottoid;
    /**
     * ResulAdapter uses this for the name search and as the "draw_lottoname" extra; filter() calls
     * toLowerCase on it, so every item that search may see needs a value here.
     */
    private String draw_lottoname;
    private String draw_date;
    private String draw_date_timestamp;
    private String draw_date_time;
    private String result_date;
    private String draw_currency;
    private String result_currency;
    /**
     * Counts and ranges are strings such as "5"; compare them only after parsing, since as text
     * "10" sorts before "9".
     */
    private String guess_count;
    private String guess_start_range;
    private String guess_end_range;
    private String bonus_count;
    private String additional_count;
    private String additional_start_range;
    private String additional_end_range;
    private String draw_jackpot_local;
    /**
     * Kept apart from draw_jackpot_local; this is the value ResulAdapter passes as the "jackpot"
     * extra.
     */
    private String draw_jackpot_local22;
    private String result_jackpot_local;
    private String link;
    /**
     * Loaded by Picasso as the row image in ResulAdapter.
     */
    private String favicon;
    /**
     * Starts false until a setter changes it, like frontOrBack and firstItem below.
     */
    private boolean showfav=false;
    private String draw_number;
    private String days_passed;

    /**
     * May hold a "none" entry; ResulAdapter shows entries containing that text as "Not Available"
     * and skips the breakdown when an entry equals it.
     */
    private ArrayList<String> result_regular_numbers=new ArrayList<>();
    /**
     * Lists start empty rather than null, so the adapter's size() loops draw nothing for a model
     * whose lists were never set.
     */
    private ArrayList<String> result_bonus_numbers=new ArrayList<>();
    private ArrayList<String> result_special_numbers=new ArrayList<>();
    /**
     * Prizes are strings here, unlike the Double list in PrizeBreakDownModel.
     */
    private ArrayList<String> prizes=new ArrayList<>();

    private boolean frontOrBack=false;

    private boolean firstItem =false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResultid() {
        return resultid;
    }

    public void setResultid(String resultid) {
        this.resultid = resultid;
    }

    public String getResult_lottoid() {
        return result_lottoid;
    }

    public void setResult_lottoid(String result_lottoid) {
        this.result_lottoid = result_lottoid;
    }

    public String getDraw_lottoid() {
        return draw_lottoid;
    }

    public void setDraw_lottoid(String draw_lottoid) {
        this.draw_lottoid = draw_lottoid;
    }

    public String getDraw_lottoname() {
        return draw_lottoname;
    }

    public void setDraw_lottoname(String draw_lottoname) {
        this.draw_lottoname = draw_lottoname;
    }

    public String getDraw_date() {
        return draw_date;
    }

    public void setDraw_date(String draw_date) {
        this.draw_date = draw_date;
    }

    public String getDraw_date_timestamp() {
        return draw_date_timestamp;
    }

    public void setDraw_date_timestamp(String draw_date_timestamp) {
        this.draw_date_timestamp = draw_date_timestamp;
    }

    public String getDraw_date_time() {
        return draw_date_time;
    }

    public void setDraw_date_time(String draw_date_time) {
        this.draw_date_time = draw_date_time;
    }

    public String getResult_date() {
        return result_date;
    }

    public void setResult_date(String result_date) {
        this.result_date = result_date;
    }

    public String getDraw_currency() {
        return draw_currency;
    }

    public void setDraw_currency(String draw_currency) {
        this.draw_currency = draw_currency;
    }

    public String getResult_currency() {
        return result_currency;
    }

    public void setResult_currency(String result_currency) {
        this.result_currency = result_currency;
    }

    public String getGuess_count() {
        return guess_count;
    }

    public void setGuess_count(String guess_count) {
        this.guess_count = guess_count;
    }

    public String getGuess_start_range() {
        return guess_start_range;
    }

    public void setGuess_start_range(String guess_start_range) {
        this.guess_start_range = guess_start_range;
    }

    public String getGuess_end_range() {
        return guess_end_range;
    }

    public void setGuess_end_range(String guess_end_range) {
        this.guess_end_range = guess_end_range;
    }

    public String getBonus_count() {
        return bonus_count;
    }

    public void setBonus_count(String bonus_count) {
        this.bonus_count = bonus_count;
    }

    public String getAdditional_count() {
        return additional_count;
    }

    public void setAdditional_count(String additional_count) {
        this.additional_count = additional_count;
    }

    public String getAdditional_start_range() {
        return additional_start_range;
    }

    public void setAdditional_start_range(String additional_start_range) {
        this.additional_start_range = additional_start_range;
    }

    public String getAdditional_end_range() {
        return additional_end_range;
    }

    public void setAdditional_end_range(String additional_end_range) {
        this.additional_end_range = additional_end_range;
    }

    public String getResult_jackpot_local() {
        return result_jackpot_local;
    }

    public void setResult_jackpot_local(String result_jackpot_local) {
        this.result_jackpot_local = result_jackpot_local;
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

    public String getDraw_jackpot_local() {
        return draw_jackpot_local;
    }

    public void setDraw_jackpot_local(String draw_jackpot_local) {
        this.draw_jackpot_local = draw_jackpot_local;
    }

    public String getDraw_jackpot_local22() {
        return draw_jackpot_local22;
    }

    public void setDraw_jackpot_local22(String draw_jackpot_local22) {
        this.draw_jackpot_local22 = draw_jackpot_local22;
    }

    public boolean isShowfav() {
        return showfav;
    }

    public void setShowfav(boolean showfav) {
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

    /**
     * Returns the model's own list, not a copy.
     */
    public ArrayList<String> getPrizes() {
        return prizes;
    }

    /**
     * Stores the given reference as is; later changes by the caller show through.
     */
    public void setPrizes(ArrayList<String> prizes) {
        this.prizes = prizes;
    }

    /**
     * The returned list is the model's own, so adding to it changes what ResulAdapter draws on its
     * next bind.
     */
    public ArrayList<String> getResult_regular_numbers() {
        return result_regular_numbers;
    }

    /**
     * Stores the given list itself; passing null replaces the empty default, after which the
     * adapter's size() and contains() calls on it would throw.
     */
    public void setResult_regular_numbers(ArrayList<String> result_regular_numbers) {
        this.result_regular_numbers = result_regular_numbers;
    }

    public ArrayList<String> getResult_bonus_numbers() {
        return result_bonus_numbers;
    }

    /**
     * Same reference rule as the regular list: no copy, and null replaces the empty default.
     */
    public void setResult_bonus_numbers(ArrayList<String> result_bonus_numbers) {
        this.result_bonus_numbers = result_bonus_numbers;
    }

    public ArrayList<String> getResult_special_numbers() {
        return result_special_numbers;
    }

    /**
     * Same reference rule: the special list shares the caller's object after this call.
     */
    public void setResult_special_numbers(ArrayList<String> result_special_numbers) {
        this.result_special_numbers = result_special_numbers;
    }

    public boolean isFirstItem() {
        return firstItem;
    }

    public void setFirstItem(boolean firstItem) {
        this.firstItem = firstItem;
    }

    public boolean isFrontOrBack() {
        return frontOrBack;
    }

    public void setFrontOrBack(boolean frontOrBack) {
        this.frontOrBack = frontOrBack;
    }
}
