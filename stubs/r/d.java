// Stand-in: retrofit2 Call under its shortened name d; T(f) is enqueue, FACTORY lets Retrofit return d<X>.
package r;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public interface d<T> extends Call<T> {
    /** enqueue(callback), with the response wrapped as g0. */
    default void T(f<T> callback) {
        enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                callback.a(d.this, new g0<>(response));
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.b(d.this, t);
            }
        });
    }

    @Override
    d<T> clone();

    /** Adapts endpoints declared to return d<X>; callbacks run on Retrofit's callback executor, else the main thread (as on Android). */
    CallAdapter.Factory FACTORY = new CallAdapter.Factory() {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != d.class) return null;
            if (!(returnType instanceof ParameterizedType)) {
                throw new IllegalStateException("d return type must be parameterized as d<Foo>");
            }
            Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            Executor executor = retrofit.callbackExecutor() != null ? retrofit.callbackExecutor()
                    : new Handler(Looper.getMainLooper())::post;
            return new CallAdapter<Object, d<?>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public d<?> adapt(Call<Object> call) {
                    return new Adapted<>(call, executor);
                }
            };
        }
    };

    /** A real Call that delivers its callbacks on the executor, as retrofit's ExecutorCallbackCall. */
    final class Adapted<T> implements d<T> {
        private final Call<T> delegate;
        private final Executor executor;

        Adapted(Call<T> delegate, Executor executor) {
            this.delegate = delegate;
            this.executor = executor;
        }

        @Override
        public void enqueue(Callback<T> callback) {
            delegate.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    executor.execute(() -> {
                        if (delegate.isCanceled()) {
                            callback.onFailure(Adapted.this, new IOException("Canceled"));
                        } else {
                            callback.onResponse(Adapted.this, response);
                        }
                    });
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    executor.execute(() -> callback.onFailure(Adapted.this, t));
                }
            });
        }

        @Override
        public Response<T> execute() throws IOException {
            return delegate.execute();
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public d<T> clone() {
            return new Adapted<>(delegate.clone(), executor);
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }
    }
}
