/*
 * Defines and registers the COMMON config values for starting hearts, the two permanent heart
 * caps, and soul-heart gain, cap and cooldown. The static getters apply extra lower bounds on top
 * of the ranges. Each row cap is raised to at least the value below it, so the result is always
 * start ≤ first row ≤ second row even if the file sets them out of order.
 */
package net.elretec.heartprogression.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * COMMON config for the heart progression numbers.
 */
public final class HeartProgressionConfig {
    /**
     * Built once in the static block, and only valid after every value has been defined on the
     * builder.
     */
    public static final ModConfigSpec COMMON_SPEC;
    public static final Common COMMON;

    static {
        // The order matters: Common must define all values on the builder before build() freezes
        // the spec.
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        COMMON = new Common(builder);
        COMMON_SPEC = builder.build();
    }

    private HeartProgressionConfig() { }

    public static int startHearts() {
        // The range already enforces at least 1. This floor only guards the value the getter
        // returns.
        return Math.max(1, COMMON.startHearts.get());
    }

    public static int firstRowCap() {
        // The cap is raised to the start count. For example, start_hearts 5 with first_row_cap 3
        // returns 5, so a new player is already at the cap.
        return Math.max(startHearts(), COMMON.firstRowCap.get());
    }

    public static int secondRowCap() {
        // The cap is chained through firstRowCap(). With start 5, first 3 and second 1, it returns
        // 5.
        return Math.max(firstRowCap(), COMMON.secondRowCap.get());
    }

    public static int soulHalfPerUse() {
        return Math.max(1, COMMON.soulHalfPerUse.get());
    }

    /**
     * A cap of 0 is allowed. In that case soul hearts can never be stored.
     */
    public static int soulHalfCap() {
        return Math.max(0, COMMON.soulHalfCap.get());
    }

    public static int soulCooldownTicks() {
        // At 0, using the item applies no cooldown.
        return Math.max(0, COMMON.soulCooldownTicks.get());
    }

    /**
     * Holds the raw config handles. The public getters above clamp these values before use.
     */
    public static final class Common {
        final ModConfigSpec.IntValue startHearts;
        final ModConfigSpec.IntValue firstRowCap;
        final ModConfigSpec.IntValue secondRowCap;
        final ModConfigSpec.IntValue soulHalfPerUse;
        final ModConfigSpec.IntValue soulHalfCap;
        final ModConfigSpec.IntValue soulCooldownTicks;

        Common(ModConfigSpec.Builder builder) {
            // Every value below is filed under the "hearts" section. The pop() at the end closes
            // that section.
            builder.comment("General progression settings for Ruby/Soul hearts.")
                .push("hearts");

            startHearts = builder
                .comment("Base number of hearts a new player starts with. Default: 3. Range: 1-10.")
                .defineInRange("start_hearts", 3, 1, 10);

            firstRowCap = builder
                .comment("Maximum number of permanent hearts granted by Ruby Hearts (first row). Default: 10. Range: 1-20.")
                .defineInRange("first_row_cap", 10, 1, 20);

            secondRowCap = builder
                .comment("Maximum number of permanent hearts including Heartbloom upgrades (second row). Default: 20. Range: 1-30.")
                .defineInRange("second_row_cap", 20, 1, 30);

            soulHalfPerUse = builder
                .comment("Soul Heart item gain in half-heart units per use (2 half-hearts = 1 full heart). Default: 2. Range: 1-20.")
                .defineInRange("soul_half_per_use", 2, 1, 20);

            soulHalfCap = builder
                .comment("Maximum stored soul hearts in half-heart units. Default: 10 (5 full hearts). Range: 0-40.")
                .defineInRange("soul_half_cap", 10, 0, 40);

            soulCooldownTicks = builder
                .comment("Soul Heart item cooldown in ticks (20 ticks = 1 second). Default: 30. Range: 0-200.")
                .defineInRange("soul_cooldown_ticks", 30, 0, 200);

            builder.pop();
        }
    }
}
