// Stand-in for Enigmatic Legacy's ICursed: marker of items meant for cursed players.
package com.aizistral.enigmaticlegacy.api.items;

public interface ICursed {
}
