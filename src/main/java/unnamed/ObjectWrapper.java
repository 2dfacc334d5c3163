/*
 * Wraps any value in a Binder stub so it can travel as an IObjectWrapper. unwrap recovers the
 * value directly when the wrapper is a local ObjectWrapper, and otherwise reads the binder's
 * single declared field by reflection.
 */
package unnamed;

import android.os.IBinder;

import java.lang.reflect.Field;

public final class ObjectWrapper<T> extends IObjectWrapper.Stub {
    private final T value;

    private ObjectWrapper(T value) {
        this.value = value;
    }

    public static <T> IObjectWrapper wrap(T value) {
        return new ObjectWrapper<T>(value);
    }

    public static <T> T unwrap(IObjectWrapper wrapper) {
        // A local instance holds the value itself, so no reflection is needed; the cast to T is
        // unchecked.
        if (wrapper instanceof ObjectWrapper) {
            return ((ObjectWrapper<T>) wrapper).value;
        }
        IBinder binder = wrapper.asBinder();
        Field[] fields = binder.getClass().getDeclaredFields();
        Field field = null;
        int count = 0;
        // Synthetic fields are skipped. The binder class must declare exactly one other field, and
        // that field must not already be marked accessible.
        for (Field f : fields) {
            if (!f.isSynthetic()) {
                count++;
                field = f;
            }
        }
        if (count != 1) {
            int length = fields.length;
            StringBuilder sb = new StringBuilder(64);
            sb.append("Unexpected number of IObjectWrapper declared fields: ").append(length);
            throw new IllegalArgumentException(sb.toString());
        } else if (field.isAccessible()) {
            throw new IllegalArgumentException("IObjectWrapper declared field not private!");
        } else {
            field.setAccessible(true);
            // Reflection failures are rethrown as IllegalArgumentException with the original
            // exception attached as the cause.
            try {
                return (T) field.get(binder);
            } catch (NullPointerException e) {
                throw new IllegalArgumentException("Binder object is null.", e);
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException("Could not access the field in remoteBinder.", e);
            }
        }
    }
}
