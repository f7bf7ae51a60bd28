// Stand-in for Patchouli's IVariableProvider: the page's variables by key.
package vazkii.patchouli.api;

@FunctionalInterface
public interface IVariableProvider {
    IVariable get(String key);
}
