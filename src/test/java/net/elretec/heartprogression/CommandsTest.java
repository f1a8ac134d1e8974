package net.elretec.heartprogression;

import static net.elretec.heartprogression.TestHost.SERVER;
import static net.elretec.heartprogression.TestHost.console;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class CommandsTest {
    @Test
    void largeAddsReachTheCapInsteadOfWrapping() {
        SERVER.join("Max");
        assertEquals(List.of("Adjusted Max by +17 hearts (now 20 hearts / 40.0 HP max)"),
                console("heartprogression hearts add Max 2147483647"));
        assertEquals(List.of("Added 10 soul half-hearts to Max (now 10 / 5.0 hearts)"),
                console("heartprogression soul add Max 2147483647"));
    }
}
