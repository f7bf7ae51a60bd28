// Stand-in for AppleSkin's FoodValues: hunger and saturation modifier.
package squeek.appleskin.api.food;

public class FoodValues {
    public final int hunger;
    public final float saturationModifier;
    public FoodValues(int hunger, float saturationModifier) { this.hunger = hunger; this.saturationModifier = saturationModifier; }
}
