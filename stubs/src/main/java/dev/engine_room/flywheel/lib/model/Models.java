// Stand-in for Flywheel's Models: a model is named by what it is built from.
package dev.engine_room.flywheel.lib.model;

import dev.engine_room.flywheel.api.model.Model;
import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import java.util.List;

public final class Models {
    public static Model partial(PartialModel partial, Object... variant) {
        return new Of(partial, List.of(variant));
    }

    public record Of(PartialModel partial, List<Object> variant) implements Model {
    }
}
