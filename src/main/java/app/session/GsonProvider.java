package app.session;

import functions.Func0;

import json.JsonMapper;

import runtime.FunctionBase;

public final class GsonProvider extends FunctionBase implements Func0 {
    public static final GsonProvider INSTANCE = new GsonProvider();

    @Override
    public final Object invoke() {
        // Each call builds a fresh mapper from an unconfigured builder.
        JsonMapper.Builder builder = new JsonMapper.Builder();
        JsonMapper gsond = new JsonMapper(builder);
        return gsond;
    }

    public GsonProvider() {
        super(0);
    }
}
