package rm.com.audiowave;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int animateExpansion = 0x7f040037;
        public static int chunkHeight = 0x7f0400d3;
        public static int chunkRadius = 0x7f0400d4;
        public static int chunkSpacing = 0x7f0400d5;
        public static int chunkWidth = 0x7f0400d6;
        public static int minChunkHeight = 0x7f040374;
        public static int progress = 0x7f0403d4;
        public static int touchable = 0x7f040544;
        public static int waveColor = 0x7f04058b;

        private attr() {
        }
    }

    public static final class styleable {
        public static int AudioWaveView_animateExpansion = 0;
        public static int AudioWaveView_chunkHeight = 1;
        public static int AudioWaveView_chunkRadius = 2;
        public static int AudioWaveView_chunkSpacing = 3;
        public static int AudioWaveView_chunkWidth = 4;
        public static int AudioWaveView_minChunkHeight = 5;
        public static int AudioWaveView_progress = 6;
        public static int AudioWaveView_touchable = 7;
        public static int AudioWaveView_waveColor = 8;
        public static int[] AudioWaveView = {0x7f040037, 0x7f0400d3, 0x7f0400d4, 0x7f0400d5, 0x7f0400d6, 0x7f040374,
                0x7f0403d4, 0x7f040544, 0x7f04058b};

        private styleable() {
        }
    }
}
