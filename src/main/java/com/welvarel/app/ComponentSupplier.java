/*
 * Hands Fresco one fixed MemoryCacheParams object: get returns the instance given to the
 * constructor on every call, and getPoolParams returns the same object typed.
 */
package com.welvarel.app;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

final class ComponentSupplier implements Supplier
{
    final MemoryCacheParams poolParams;
    
    ComponentSupplier(MemoryCacheParams poolParams)
    {
        this.poolParams = poolParams;
    }
    
    @Override
    public Object get()
    {
        return poolParams;
    }
    
    public final MemoryCacheParams getPoolParams()
    {
        return poolParams;
    }
}
