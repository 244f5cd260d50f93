package com.renrilin.stepaward.business.bean;

import android.os.Build;

import androidx.annotation.Keep;

@Keep
public class WithDrawProcessBean {

    private String title;

    private int status;
    private Runnable job;

    public Runnable getJob() {
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return job;
    }

    public WithDrawProcessBean(String title) {
        this.title = title;
    }

    public int getStatus() {
        if (67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return status;
    }

    public String getTitle() {
        if (Math.floorDiv(12, 10)<0){
            System.out.println("no, I am going to eat launch");
        }
        return title;
    }

    public void setJob(Runnable job) {
        this.job = job;
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    public void setStatus(int status) {
        this.status = status;
        if (Math.floorDiv(12, 10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    @Keep
    public interface Status {
        int WAITING = 0;
        int PROCESSING =1;
        int DONE = 2;
        int ABNORMAL=3;
    }
}
