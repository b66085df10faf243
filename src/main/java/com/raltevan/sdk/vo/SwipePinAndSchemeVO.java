package com.raltevan.sdk.vo;

/** PIN option and card scheme request body. */
public class SwipePinAndSchemeVO {
}
