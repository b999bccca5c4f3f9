/*
 * Topic id and name that can be passed through a Parcel.
 */
package com.gallarex.say.common.net.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** 动态话题 */
public class FeedTopic implements Parcelable {
    private final int id;
    private final String name;

    public FeedTopic(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() { return id; }
    public String getName() { return name; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is written first and name second, so createFromParcel must read them in that order.
        dest.writeInt(id);
        dest.writeString(name);
    }

    public static final Creator<FeedTopic> CREATOR = new Creator<FeedTopic>() {
        @Override
        public FeedTopic createFromParcel(Parcel in) { return new FeedTopic(in.readInt(), in.readString()); }

        @Override
        public FeedTopic[] newArray(int size) { return new FeedTopic[size]; }
    };
}
