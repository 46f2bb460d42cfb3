/*
 * Holds the body of a policy info response: a page URL, an int id, privUid, privContent, a channel
 * id, name and type, and a creation date. Every field except id is a string. The constructor sets
 * each string to "" and each setter rejects null through the Kotlin runtime check, so the getters
 * never return null. toString prints only pageUrl, so logging this object leaves out every other
 * field.
 */
package xin.lv.jiance.entity;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyInfoObjModel {

    @NonNull
    private String pageUrl;
    private int id;
    @NonNull
    private String privUid;
    @NonNull
    private String privContent;
    /**
     * channelId is a string here, while ChannelIdConfig.getValue returns an Integer, so comparing
     * the two needs a conversion.
     */
    @NonNull
    private String channelId;
    @NonNull
    private String channelName;
    @NonNull
    private String channelType;
    @NonNull
    private String createDate;


    @NonNull
    public final String getChannelId() {
        return this.channelId;
    }

    public final void setChannelId(@NonNull String channelId) {
        Intrinsics.checkNotNullParameter(channelId, "<set-?>");
        this.channelId = channelId;
    }

    @NonNull
    public final String getChannelName() {
        return this.channelName;
    }

    public final void setChannelName(@NonNull String channelName) {
        Intrinsics.checkNotNullParameter(channelName, "<set-?>");
        this.channelName = channelName;
    }

    @NonNull
    public final String getChannelType() {
        return this.channelType;
    }

    public final void setChannelType(@NonNull String channelType) {
        Intrinsics.checkNotNullParameter(channelType, "<set-?>");
        this.channelType = channelType;
    }

    @NonNull
    public final String getCreateDate() {
        return this.createDate;
    }

    public final void setCreateDate(@NonNull String createDate) {
        Intrinsics.checkNotNullParameter(createDate, "<set-?>");
        this.createDate = createDate;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    @NonNull
    public final String getPageUrl() {
        return this.pageUrl;
    }

    public final void setPageUrl(@NonNull String pageUrl) {
        Intrinsics.checkNotNullParameter(pageUrl, "<set-?>");
        this.pageUrl = pageUrl;
    }

    @NonNull
    public final String getPrivContent() {
        return this.privContent;
    }

    public final void setPrivContent(@NonNull String privContent) {
        Intrinsics.checkNotNullParameter(privContent, "<set-?>");
        this.privContent = privContent;
    }

    @NonNull
    public final String getPrivUid() {
        return this.privUid;
    }

    public final void setPrivUid(@NonNull String privUid) {
        Intrinsics.checkNotNullParameter(privUid, "<set-?>");
        this.privUid = privUid;
    }

    /**
     * The string fields have no initializers, so only this constructor makes them non-null. Any
     * new constructor must set them too.
     */
    public PolicyInfoObjModel() {
        this.pageUrl = "";
        this.privUid = "";
        this.privContent = "";
        this.channelId = "";
        this.channelName = "";
        this.channelType = "";
        this.createDate = "";
    }

    @NonNull
    @Override
    public String toString() {
        return "PolicyInfoObjModel(pageUrl='" + this.pageUrl + '\'' + ')';
    }
}
