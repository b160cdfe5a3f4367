// Stand-in for the Minecraft 1.8 server internals (v1_8_R3): an item's NBT tag; booleans are stored as bytes.
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {

    public final Map<String, Object> map = new HashMap<>();

    public void setBoolean(String key, boolean value) {
        map.put(key, (byte) (value ? 1 : 0));
    }

    public boolean getBoolean(String key) {
        Object value = map.get(key);
        return value instanceof Byte && (Byte) value != 0;
    }

    public boolean hasKey(String key) {
        return map.containsKey(key);
    }
}
