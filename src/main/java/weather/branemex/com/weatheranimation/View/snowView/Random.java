/*
 * Wraps one java.util.Random to give floats and ints in [0, value) or floats between two bounds.
 */
package weather.branemex.com.weatheranimation.View.snowView;

public class Random {

    private final java.util.Random RANDOM = new java.util.Random();

    public float getRandom(float value1, float value2) {

        float min = Math.min(value1, value2);
        float max = Math.max(value1, value2);

        // Bounds may come in either order, so (8, 2) still gives a float in [2, 8).
        return getRandom(max - min) + min;
    }

    public float getRandom(float value) {
        return RANDOM.nextFloat() * value;
    }

    public int getRandom(int value) {
        return RANDOM.nextInt(value);
    }
}
