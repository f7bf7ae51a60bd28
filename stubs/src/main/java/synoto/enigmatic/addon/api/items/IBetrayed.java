// Stand-in for the Enigmatic Addons' IBetrayed: marker of items that betray the bless ring.
package synoto.enigmatic.addon.api.items;

public interface IBetrayed {
}
