// Stand-in for the XUpdate library (com.xuexiang.xupdate): only the members this app calls.
package com.xuexiang.xupdate.entity;

/**
 * 版本更新信息，由更新解析器生成
 */
public class UpdateEntity {

    private boolean mHasUpdate;
    private boolean mIsForce;
    /**
     * Version code, MD5 and size are stored by their setters, but this stub has no getters to read
     * them back, unlike the library class.
     */
    private int mVersionCode;
    private String mVersionName;
    private String mUpdateContent;
    private String mDownloadUrl;
    private String mMd5;
    private long mSize;

    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        mHasUpdate = hasUpdate;
        return this;
    }

    public UpdateEntity setForce(boolean force) {
        mIsForce = force;
        return this;
    }

    public UpdateEntity setVersionCode(int versionCode) {
        mVersionCode = versionCode;
        return this;
    }

    public UpdateEntity setVersionName(String versionName) {
        mVersionName = versionName;
        return this;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        mUpdateContent = updateContent;
        return this;
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
        return this;
    }

    public UpdateEntity setMd5(String md5) {
        mMd5 = md5;
        return this;
    }

    public UpdateEntity setSize(long size) {
        mSize = size;
        return this;
    }

    public boolean isHasUpdate() {
        return mHasUpdate;
    }

    public boolean isForce() {
        return mIsForce;
    }

    public String getVersionName() {
        return mVersionName;
    }

    public String getUpdateContent() {
        return mUpdateContent;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }
}
