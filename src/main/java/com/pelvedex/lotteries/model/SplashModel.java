package com.pelvedex.lotteries.model;

import java.util.ArrayList;

/**
 * What the splash screen loads: the app's settings from the server, every lotto and the prize
 * breakdowns.
 */
public class SplashModel {
    private String appName;
    private String imgUrl;
    private String bannerLink;
    private String country;
    /**
     * "1" when the lottos are shown; the draws list then hides its link buttons.
     */
    private String flag;
    private ArrayList<LottoModel> lottoModelArrayList = new ArrayList<>();
    private ArrayList<PrizeBreakDownModel> prizeBreakDownModelArrayList = new ArrayList<>();

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setBannerLink(String bannerLink) {
        this.bannerLink = bannerLink;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public ArrayList<LottoModel> getLottoModelArrayList() {
        return lottoModelArrayList;
    }

    public void setLottoModelArrayList(ArrayList<LottoModel> lottoModelArrayList) {
        this.lottoModelArrayList = lottoModelArrayList;
    }

    public void setPrizeBreakDownModelArrayList(ArrayList<PrizeBreakDownModel> prizeBreakDownModelArrayList) {
        this.prizeBreakDownModelArrayList = prizeBreakDownModelArrayList;
    }
}
