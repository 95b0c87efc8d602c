package com.shuyu.gsyvideoplayer_aliplay;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int ijkplayer_dummy = 2131755087;

        private string() {
        }
    }
}
