// Stand-in for Enigmatic Legacy's AstralDust: plain material item.
package com.aizistral.enigmaticlegacy.items;

import com.aizistral.enigmaticlegacy.items.generic.ItemBase;

public class AstralDust extends ItemBase {
    public AstralDust() {
        super(getDefaultProperties());
    }
}
