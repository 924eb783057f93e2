/*
 * Reflects over every nested class of R, checking that each id's top byte is 0x7f, that each type
 * byte belongs to one kind only and that no id repeats.
 */
package com.pritavo.books11128;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void eachKindHasItsOwnTypeByteAndNoIdRepeats() throws Exception {
        Map<Integer, String> kindOfType = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            for (Field field : kind.getDeclaredFields()) {
                // Fields are read as statics with a null target, and any non-int field makes
                // getInt throw.
                int id = field.getInt(null);
                String name = kind.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // Bits 16 to 23 hold the type byte, so 0x7f0b001c yields 0x0b.
                String owner = kindOfType.putIfAbsent((id >> 16) & 0xff, kind.getSimpleName());
                assertTrue(name + " shares its type with " + owner, owner == null || owner.equals(kind.getSimpleName()));
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        // A kind with no fields adds no entry, so this count fails.
        assertEquals("one type byte per kind", R.class.getDeclaredClasses().length, kindOfType.size());
        assertEquals(0x7f0b001c, R.layout.activity_main);
    }
}
