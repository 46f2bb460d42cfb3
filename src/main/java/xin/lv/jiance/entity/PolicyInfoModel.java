/*
 * Holds a policy info response: an int code, a message and a nested PolicyInfoObjModel. The
 * constructor fills obj with an empty PolicyInfoObjModel and msg with "", so neither getter
 * returns null on a fresh object. toString prints code, msg and obj, and obj prints through its
 * own toString.
 */
package xin.lv.jiance.entity;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyInfoModel {

    private int code;
    @NonNull
    private PolicyInfoObjModel obj;
    @NonNull
    private String msg;

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    @NonNull
    public final PolicyInfoObjModel getObj() {
        return this.obj;
    }

    public final void setObj(@NonNull PolicyInfoObjModel obj) {
        Intrinsics.checkNotNullParameter(obj, "<set-?>");
        this.obj = obj;
    }

    @NonNull
    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(@NonNull String msg) {
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

     public PolicyInfoModel() {
        this.obj = new PolicyInfoObjModel();
        this.msg = "";
    }

    @NonNull
    @Override
    public String toString() {
        return "PolicyInfoModel(" + "code=" + this.code + ", " + "msg='" + this.msg + '\'' + ", " + "obj=" + this.obj + ")";
    }


}
