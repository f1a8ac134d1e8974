/*
 * Registers the /heartprogression command tree and carries out each subcommand for the selected
 * players. The hearts branch reads and writes permanent hearts through PlayerHeartState, takes the
 * cap and starting value from HeartProgressionConfig, calls applyMaxHealth, and then reads the
 * max-health attribute for its feedback. The soul branch reads and writes half-heart counts
 * through SoulHeartsData. Handlers that change values also message each target that is not the
 * command source, and every per-target handler returns the number of players it handled as the
 * command result.
 */
package net.elretec.heartprogression.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.Collection;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.elretec.heartprogression.config.HeartProgressionConfig;
import net.elretec.heartprogression.data.SoulHeartsData;
import net.elretec.heartprogression.util.PlayerHeartState;

public final class HeartProgressionCommands {

    private HeartProgressionCommands() {
    }

    /**
     * Hooked to RegisterCommandsEvent from the mod constructor. The requires check sits on the
     * root literal, so permission level 2 gates help and every branch beneath it. Running the bare
     * root prints the same help as the help literal.
     */
    public static void register(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        dispatcher.register(Commands.literal("heartprogression")
                .requires(cs -> cs.hasPermission(2))
                .executes(ctx -> showHelp(ctx.getSource()))
                .then(Commands.literal("help")
                        .executes(ctx -> showHelp(ctx.getSource())))
                .then(buildHeartsBranch())
                .then(buildSoulBranch())
        );
    }

    /**
     * Heart amounts use an unbounded integer argument, so negative values parse and are clamped in
     * the handlers instead. The set branch has two executes nodes: one ending at hearts, which
     * passes ignoreCap as false, and one after the boolean, which makes ignoreCap an optional
     * trailing argument.
     */
    private static LiteralArgumentBuilder<CommandSourceStack> buildHeartsBranch() {
        return Commands.literal("hearts")
                .then(Commands.literal("get")
                        .then(Commands.argument("targets", EntityArgument.players())
                                .executes(ctx -> reportPermanentHearts(ctx, EntityArgument.getPlayers(ctx, "targets")))))
                .then(Commands.literal("set")
                        .then(Commands.argument("targets", EntityArgument.players())
                                .then(Commands.argument("hearts", IntegerArgumentType.integer())
                                        .executes(ctx -> setPermanentHearts(ctx,
                                                EntityArgument.getPlayers(ctx, "targets"),
                                                IntegerArgumentType.getInteger(ctx, "hearts"),
                                                false))
                                        .then(Commands.argument("ignoreCap", BoolArgumentType.bool())
                                                .executes(ctx -> setPermanentHearts(ctx,
                                                        EntityArgument.getPlayers(ctx, "targets"),
                                                        IntegerArgumentType.getInteger(ctx, "hearts"),
                                                        BoolArgumentType.getBool(ctx, "ignoreCap")))))))
                .then(Commands.literal("add")
                        .then(Commands.argument("targets", EntityArgument.players())
                                .then(Commands.argument("delta", IntegerArgumentType.integer())
                                        .executes(ctx -> addPermanentHearts(ctx,
                                                EntityArgument.getPlayers(ctx, "targets"),
                                                IntegerArgumentType.getInteger(ctx, "delta"))))))
                .then(Commands.literal("reset")
                        .then(Commands.argument("targets", EntityArgument.players())
                                .executes(ctx -> resetPermanentHearts(ctx, EntityArgument.getPlayers(ctx, "targets")))));
    }

    /**
     * Each line is sent as separate feedback with broadcasting off, so only the caller sees it,
     * and the method returns 1 as a plain success count. The usage text is written out by hand and
     * has to be kept in step with the builders whenever a subcommand changes.
     */
    private static int showHelp(CommandSourceStack source) {
        source.sendSuccess(() -> Component.literal("Heart Progression Commands:").withStyle(ChatFormatting.GOLD), false);
        source.sendSuccess(() -> Component.literal("/heartprogression hearts get <targets> - Show permanent hearts and max HP.").withStyle(ChatFormatting.YELLOW), false);
        source.sendSuccess(() -> Component.literal("/heartprogression hearts set <targets> <hearts> [ignoreCap] - Set permanent hearts, optionally bypassing the cap.").withStyle(ChatFormatting.YELLOW), false);
        source.sendSuccess(() -> Component.literal("/heartprogression hearts add <targets> <delta> - Add or remove permanent hearts.").withStyle(ChatFormatting.YELLOW), false);
        source.sendSuccess(() -> Component.literal("/heartprogression hearts reset <targets> - Reset permanent hearts to the starting value.").withStyle(ChatFormatting.YELLOW), false);

        source.sendSuccess(() -> Component.literal("/heartprogression soul get <targets> - Show soul half-heart totals and their heart equivalents.").withStyle(ChatFormatting.AQUA), false);
        source.sendSuccess(() -> Component.literal("/heartprogression soul set <targets> <halfHearts> - Set soul half-hearts to an exact value.").withStyle(ChatFormatting.AQUA), false);
        source.sendSuccess(() -> Component.literal("/heartprogression soul add <targets> <halfHearts> - Add to a player's soul half-hearts (respects the cap).").withStyle(ChatFormatting.AQUA), false);
        source.sendSuccess(() -> Component.literal("/heartprogression soul remove <targets> <halfHearts> - Remove soul half-hearts if available.").withStyle(ChatFormatting.AQUA), false);
        source.sendSuccess(() -> Component.literal("/heartprogression soul clear <targets> - Clear all stored soul half-hearts.").withStyle(ChatFormatting.AQUA), false);
        return 1;
    }

    /**
     * add and remove use integer(0), so negative half-heart amounts are rejected at parse time
     * before any handler runs. set accepts any integer and leaves clamping to setSoulHearts.
     */
    private static LiteralArgumentBuilder<CommandSourceStack> buildSoulBranch() {
        return Commands.literal("soul")
                .then(Commands.literal("get")
                        .then(Commands.argument("targets", EntityArgument.players())
                                .executes(ctx -> reportSoulHearts(ctx, EntityArgument.getPlayers(ctx, "targets")))))
                .then(Commands.literal("set")
                        .then(Commands.argument("targets", EntityArgument.players())
                                .then(Commands.argument("halfHearts", IntegerArgumentType.integer())
                                        .executes(ctx -> setSoulHearts(ctx,
                                                EntityArgument.getPlayers(ctx, "targets"),
                                                IntegerArgumentType.getInteger(ctx, "halfHearts"))))))
                .then(Commands.literal("add")
                        .then(Commands.argument("targets", EntityArgument.players())
                                .then(Commands.argument("halfHearts", IntegerArgumentType.integer(0))
                                        .executes(ctx -> addSoulHearts(ctx,
                                                EntityArgument.getPlayers(ctx, "targets"),
                                                IntegerArgumentType.getInteger(ctx, "halfHearts"))))))
                .then(Commands.literal("remove")
                        .then(Commands.argument("targets", EntityArgument.players())
                                .then(Commands.argument("halfHearts", IntegerArgumentType.integer(0))
                                        .executes(ctx -> removeSoulHearts(ctx,
                                                EntityArgument.getPlayers(ctx, "targets"),
                                                IntegerArgumentType.getInteger(ctx, "halfHearts"))))))
                .then(Commands.literal("clear")
                        .then(Commands.argument("targets", EntityArgument.players())
                                .executes(ctx -> clearSoulHearts(ctx, EntityArgument.getPlayers(ctx, "targets")))));
    }

    /**
     * Calls ensureInitialized before getTotalHearts, the same order the set and add handlers use.
     * Feedback is not broadcast, no target is messaged, and the result is the size of the target
     * list.
     */
    private static int reportPermanentHearts(CommandContext<CommandSourceStack> ctx, Collection<ServerPlayer> targets) {
        CommandSourceStack source = ctx.getSource();
        for (ServerPlayer player : targets) {
            PlayerHeartState state = PlayerHeartState.of(player, HeartProgressionConfig.startHearts());
            state.ensureInitialized();

            int hearts = state.getTotalHearts();
            double maxHealth = resolveMaxHealth(player);

            Component message = Component.literal(String.format(Locale.ROOT,
                    "%s: %d hearts (%.1f HP max)",
                    player.getName().getString(), hearts, maxHealth));
            source.sendSuccess(() -> message, false);
        }
        return targets.size();
    }

    /**
     * Raises the request to at least 1 and, unless ignoreCap is true, lowers it to at most the
     * configured second-row cap. With a cap of 20, a request of 0 becomes 1 and 50 becomes 20,
     * while 50 with ignoreCap stays 50.
     */
    private static int setPermanentHearts(CommandContext<CommandSourceStack> ctx, Collection<ServerPlayer> targets, int requestedHearts, boolean ignoreCap) {
        CommandSourceStack source = ctx.getSource();
        // Read once before the loop, so every target in one call uses the same cap.
        int cap = HeartProgressionConfig.secondRowCap();
        int applied = 0;
        for (ServerPlayer player : targets) {
            PlayerHeartState state = PlayerHeartState.of(player, HeartProgressionConfig.startHearts());
            state.ensureInitialized();

            int clamped = Math.max(1, requestedHearts);
            if (!ignoreCap) {
                clamped = Math.min(cap, clamped);
            }

            state.setTotalHearts(clamped);
            // Max health is read only after applyMaxHealth runs on the new count, so the reported
            // HP matches the value just set.
            state.applyMaxHealth();

            double maxHealth = resolveMaxHealth(player);
            Component message = Component.literal(String.format(Locale.ROOT,
                    "Set %s to %d hearts (%.1f HP max)",
                    player.getName().getString(), clamped, maxHealth));
            // Passing true lets the change be broadcast to other operators and logged, unlike the
            // read-only reports, which pass false.
            source.sendSuccess(() -> message, true);
            // Skips the personal message when players run the command on themselves, since they
            // already got the feedback above. A source without an entity, such as the server
            // console, never matches, so the target is told.
            if (source.getEntity() != player) {
                player.sendSystemMessage(Component.literal(String.format(Locale.ROOT,
                        "Your permanent hearts were set to %d (%.1f HP max).", clamped, maxHealth))
                    .withStyle(ChatFormatting.GOLD));
            }
            applied++;
        }
        return applied;
    }

    /**
     * Widening to long keeps before + delta from overflowing int on extreme deltas; the sum is
     * capped, cast back, and raised to at least 1. The second min covers a cap below 1, where the
     * floor of 1 would otherwise exceed it. With a cap of 20, 10 + 5 gives 15 and 10 - 20 gives 1,
     * and a player at 30 after a set with ignoreCap ends at 20 for any non-negative delta,
     * reported as -10.
     */
    private static int addPermanentHearts(CommandContext<CommandSourceStack> ctx, Collection<ServerPlayer> targets, int delta) {
        CommandSourceStack source = ctx.getSource();
        int cap = HeartProgressionConfig.secondRowCap();
        int affected = 0;
        for (ServerPlayer player : targets) {
            PlayerHeartState state = PlayerHeartState.of(player, HeartProgressionConfig.startHearts());
            state.ensureInitialized();

            int before = state.getTotalHearts();
            int after = Math.max(1, (int) Math.min(cap, (long) before + delta));
            after = Math.min(cap, after);

            state.setTotalHearts(after);
            state.applyMaxHealth();

            double maxHealth = resolveMaxHealth(player);
            // This is the real change after clamping, so it can differ from the requested delta or
            // be zero.
            int appliedDelta = after - before;
            Component message = Component.literal(String.format(Locale.ROOT,
                    "Adjusted %s by %+d hearts (now %d hearts / %.1f HP max)",
                    player.getName().getString(), appliedDelta, after, maxHealth));
            source.sendSuccess(() -> message, true);
            if (source.getEntity() != player) {
                player.sendSystemMessage(Component.literal(String.format(Locale.ROOT,
                        "Your permanent hearts changed by %+d (now %d hearts / %.1f HP max).",
                        appliedDelta, after, maxHealth)).withStyle(ChatFormatting.GOLD));
            }
            affected++;
        }
        return affected;
    }

    /**
     * Uses the configured starting hearts, read once before the loop, both to build each player's
     * state and as the new total.
     */
    private static int resetPermanentHearts(CommandContext<CommandSourceStack> ctx, Collection<ServerPlayer> targets) {
        CommandSourceStack source = ctx.getSource();
        int start = HeartProgressionConfig.startHearts();
        int affected = 0;

        for (ServerPlayer player : targets) {
            PlayerHeartState state = PlayerHeartState.of(player, start);
            state.setTotalHearts(start);
            state.applyMaxHealth();

            double maxHealth = resolveMaxHealth(player);
            Component message = Component.literal(String.format(Locale.ROOT,
                    "Reset %s to %d hearts (%.1f HP max)",
                    player.getName().getString(), start, maxHealth));
            source.sendSuccess(() -> message, true);
            if (source.getEntity() != player) {
                player.sendSystemMessage(Component.literal(String.format(Locale.ROOT,
                        "Your permanent hearts were reset to %d (%.1f HP max).", start, maxHealth))
                    .withStyle(ChatFormatting.GOLD));
            }
            affected++;
        }

        return affected;
    }

    /**
     * Reads SoulHeartsData directly and broadcasts nothing. Counts are stored as half-hearts, and
     * dividing by 2.0 gives the heart figure, so 7 half-hearts show as 3.5 hearts.
     */
    private static int reportSoulHearts(CommandContext<CommandSourceStack> ctx, Collection<ServerPlayer> targets) {
        CommandSourceStack source = ctx.getSource();
        for (ServerPlayer player : targets) {
            int halfHearts = SoulHeartsData.get(player);
            double fullHearts = halfHearts / 2.0d;
            Component message = Component.literal(String.format(Locale.ROOT,
                    "%s: %d half-hearts (%.1f hearts)",
                    player.getName().getString(), halfHearts, fullHearts));
            source.sendSuccess(() -> message, false);
        }
        return targets.size();
    }

    private static int setSoulHearts(CommandContext<CommandSourceStack> ctx, Collection<ServerPlayer> targets, int halfHearts) {
        CommandSourceStack source = ctx.getSource();
        // Clamped once before the loop because every target gets the same value; the parser allows
        // negatives here, so -4 sets each player to 0.
        int clamped = Math.max(0, halfHearts);
        int affected = 0;

        for (ServerPlayer player : targets) {
            SoulHeartsData.set(player, clamped);
            double fullHearts = clamped / 2.0d;
            Component message = Component.literal(String.format(Locale.ROOT,
                    "Set %s to %d soul half-hearts (%.1f hearts)",
                    player.getName().getString(), clamped, fullHearts));
            source.sendSuccess(() -> message, true);
            if (source.getEntity() != player) {
                player.sendSystemMessage(Component.literal(String.format(Locale.ROOT,
                        "Your soul hearts were set to %d half-hearts (%.1f hearts).",
                        clamped, fullHearts)).withStyle(ChatFormatting.AQUA));
            }
            affected++;
        }

        return affected;
    }

    /**
     * Passes the configured soul half-heart cap to SoulHeartsData.add, reads the cap again for
     * each target, and reports whatever add returns as the amount added. The total is read back
     * after the call, and the player message uses %+d, so 3 prints as +3.
     */
    private static int addSoulHearts(CommandContext<CommandSourceStack> ctx, Collection<ServerPlayer> targets, int halfHearts) {
        CommandSourceStack source = ctx.getSource();
        int affected = 0;
        for (ServerPlayer player : targets) {
            int added = SoulHeartsData.add(player, halfHearts, HeartProgressionConfig.soulHalfCap());
            int total = SoulHeartsData.get(player);
            double full = total / 2.0d;
            Component message = Component.literal(String.format(Locale.ROOT,
                    "Added %d soul half-hearts to %s (now %d / %.1f hearts)",
                    added, player.getName().getString(), total, full));
            source.sendSuccess(() -> message, true);
            if (source.getEntity() != player) {
                player.sendSystemMessage(Component.literal(String.format(Locale.ROOT,
                        "%+d soul half-hearts (now %d total / %.1f hearts).",
                        added, total, full)).withStyle(ChatFormatting.AQUA));
            }
            affected++;
        }
        return affected;
    }

    /**
     * Reports the value returned by SoulHeartsData.spend as the amount removed and re-reads the
     * total afterwards. The player message puts a literal minus sign before the amount, so a spent
     * value of 2 prints as -2.
     */
    private static int removeSoulHearts(CommandContext<CommandSourceStack> ctx, Collection<ServerPlayer> targets, int halfHearts) {
        CommandSourceStack source = ctx.getSource();
        int affected = 0;
        for (ServerPlayer player : targets) {
            int spent = SoulHeartsData.spend(player, halfHearts);
            int total = SoulHeartsData.get(player);
            double full = total / 2.0d;
            Component message = Component.literal(String.format(Locale.ROOT,
                    "Removed %d soul half-hearts from %s (now %d / %.1f hearts)",
                    spent, player.getName().getString(), total, full));
            source.sendSuccess(() -> message, true);
            if (source.getEntity() != player) {
                player.sendSystemMessage(Component.literal(String.format(Locale.ROOT,
                        "-%d soul half-hearts (now %d total / %.1f hearts).",
                        spent, total, full)).withStyle(ChatFormatting.AQUA));
            }
            affected++;
        }
        return affected;
    }

    /**
     * Both messages are fixed text apart from the player name and report no amounts.
     */
    private static int clearSoulHearts(CommandContext<CommandSourceStack> ctx, Collection<ServerPlayer> targets) {
        CommandSourceStack source = ctx.getSource();
        int affected = 0;
        for (ServerPlayer player : targets) {
            SoulHeartsData.clear(player);
            Component message = Component.literal(String.format(Locale.ROOT,
                    "Cleared soul hearts for %s",
                    player.getName().getString()));
            source.sendSuccess(() -> message, true);
            if (source.getEntity() != player) {
                player.sendSystemMessage(Component.literal("Your soul hearts were cleared.")
                        .withStyle(ChatFormatting.AQUA));
            }
            affected++;
        }
        return affected;
    }

    /**
     * Prefers the current value of the MAX_HEALTH attribute instance and falls back to
     * getMaxHealth when the player has no such instance.
     */
    private static double resolveMaxHealth(ServerPlayer player) {
        AttributeInstance attr = player.getAttribute(Attributes.MAX_HEALTH);
        if (attr != null) {
            return attr.getValue();
        }
        return player.getMaxHealth();
    }
}
