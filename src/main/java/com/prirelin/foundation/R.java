package com.prirelin.foundation;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font_name = 2130903778;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int ic_arrow_back = 2131165298;

        private drawable() {
        }
    }

    public static final class id {
        public static final int back = 2131230825;
        public static final int content_container = 2131230923;
        public static final int title = 2131231443;

        private id() {
        }
    }

    public static final class layout {
        public static final int base_title_layout = 2131427380;

        private layout() {
        }
    }

    public static final class styleable {
        public static final int FontTextView_font_name = 0;
        public static final int[] FontTextView = {R.attr.font_name};

        private styleable() {
        }
    }
}
