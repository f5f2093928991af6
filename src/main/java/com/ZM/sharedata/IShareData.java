package com.ZM.sharedata;

/**
 * Int values kept by name.
 */
public interface IShareData {
    void SetData(String key, int value);

    int GetData(String key, int defaultValue);

    boolean IsDataExist(String key);
}
