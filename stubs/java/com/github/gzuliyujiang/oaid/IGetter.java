// Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid), used because no registry serves it; written from this app's calls, not the vendor's code.
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
