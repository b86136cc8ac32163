/*
 * Keeps a start and an end time as strings, converting to and from Date through Common on every
 * get and set.
 */
package com.garderio.repairclient.view.wheelview;

import java.util.Date;

public class TimeRange {
    private String start_time;

    public Date getStart_time(){
        return Common.dateTimeFromStr(start_time);
    }
    public void setStart_time(Date value){
        start_time = Common.dateTimeToStr(value);
    }

    private String end_time;

    public Date getEnd_time(){
        return Common.dateTimeFromStr(end_time);
    }
    public void setEnd_time(Date value){
        end_time = Common.dateTimeToStr(value);
    }
}
