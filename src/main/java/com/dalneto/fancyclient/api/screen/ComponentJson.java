package com.dalneto.fancyclient.api.screen;

public interface ComponentJson {
}
