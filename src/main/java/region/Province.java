/*
 * Models a region with a name, an abbreviation and bordering regions; addNeighbor links both
 * sides, and getNeighbors returns a copy, so callers cannot change the stored set.
 */
package region;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class Province {
    private final Set neighbors;
    public final String name;
    public final String abbreviation;

    public Province(String name, String abbreviation) {
        this.neighbors = new HashSet(10);
        this.name = name;
        this.abbreviation = abbreviation;
    }

    public Set getNeighbors() {
        return new HashSet(this.neighbors);
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(this.name) && !TextUtils.isEmpty(this.abbreviation);
    }

    public Province addNeighbor(Province province) {
        // The check ends the mutual call: the reverse addNeighbor finds this already present and
        // returns.
        if (!this.neighbors.contains(province)) {
            this.neighbors.add(province);
            province.addNeighbor(this);
        }

        return this;
    }
}
