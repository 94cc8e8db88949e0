package com.health.eye;

/**
 * 构建配置：没有Gradle生成，手工提供
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
