/*
 * Each test runs Knot.main with a level, a flags JSON and optional entity flag keys, captures
 * standard output, and checks that one expected line appears in it.
 */
package com.galsarel.betterimpaling;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.fabricmc.loader.Knot;

import org.junit.jupiter.api.Test;

class BetterImpalingTest {
	/**
	 * System.out is restored in finally before the assertion, so output after a failed run is no
	 * longer captured.
	 */
	private static void assertPrints(String line, String... args) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			assertDoesNotThrow(() -> Knot.main(args));
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains(line));
	}

	@Test
	void replacesImpalingAtItsRawId() {
		// This is a substring check: the printed class name is fully qualified, so only its ending
		// is matched.
		assertPrints("BetterImpalingEnchantment at raw id 30", "1", "{}");
	}

	@Test
	void givesNoAquaticBonus() {
		// Level 3 gives the vanilla value 3 * 2.5 = 7.5 against the aquatic group.
		assertPrints("aquatic bonus: 0.0, vanilla 7.5", "3", "{}");
	}

	@Test
	void zeroesDamageOnlyForImpalingTag() {
		assertPrints("damage: impaling tag 0.0, other tag 7.5", "3", "{}");
	}

	@Test
	void codecKeepsExtraFlagsBesideVanilla() {
		assertPrints("codec: {\"is_baby\":true,\"is_underwater\":false}", "1", "{\"is_baby\":true,\"is_underwater\":false}");
	}

	@Test
	void extraFlagsOnlyNarrowVanillaMatch() {
		assertPrints("matches: false", "1", "{\"is_in_lava\":true}");
		assertPrints("matches: false", "1", "{\"is_baby\":false,\"is_in_rain\":true}", "is_baby", "is_in_rain");
		assertPrints("matches: true", "1", "{\"is_baby\":true,\"is_in_rain\":true}", "is_baby", "is_in_rain");
	}

	@Test
	void extraFlagsTakePartInEquals() {
		assertPrints("equals without extra flags: false", "1", "{\"is_in_rain\":false}");
	}
}
