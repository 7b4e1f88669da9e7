// Stands in for the Tencent location SDK's request (com.tencent.map.geolocation.TencentLocationRequest):
// the level is taken; the stand-in's fix carries no area names at any level.
package com.tencent.map.geolocation;

public final class TencentLocationRequest {

    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        return this;
    }
}
