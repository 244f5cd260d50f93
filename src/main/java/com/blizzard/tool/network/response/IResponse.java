package com.blizzard.tool.network.response;

/**
 * Answer of a backend call, delivered on the main thread. T is the type the answer's "data" is read into.
 * On failure, msg is the error answer as JSON text ({"code":..,"msg":..}).
 */
public interface IResponse<T> {
    void onSuccess(T data);

    void onFailure(String code, String msg);
}
