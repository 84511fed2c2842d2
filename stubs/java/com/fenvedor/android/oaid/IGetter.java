// Stand-in for com.fenvedor.android.oaid.IGetter (the OAID device-id library's result callback).
package com.fenvedor.android.oaid;

public interface IGetter {

    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
