// Stand-in for JEI's IIngredientSubtypeInterpreter: maps an ingredient to its subtype key.
package mezz.jei.api.ingredients.subtypes;

@FunctionalInterface
public interface IIngredientSubtypeInterpreter<T> {
    String NONE = "";
    String apply(T ingredient, UidContext context);
}
