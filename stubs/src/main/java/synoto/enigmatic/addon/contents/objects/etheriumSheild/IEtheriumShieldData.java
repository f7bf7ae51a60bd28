// Stand-in for the Enigmatic Addons' IEtheriumShieldData: remaining ticks of the etherium shield.
package synoto.enigmatic.addon.contents.objects.etheriumSheild;

public interface IEtheriumShieldData {
    int getTick();

    void setTick(int tick);
}
