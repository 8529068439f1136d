/*
 * Turns request descriptions into OkHttp calls and reports each outcome as JSON on the shared
 * receive queue. Every public entry point builds a Request, takes a cached client keyed by read
 * timeout from getClient, and enqueues the call asynchronously. OkHttp's callback then goes to
 * success or fail, which wrap an HttpResult in a Result and put it on NetInitialize.rcvMsgQueue.
 * Runtime errors while building the Request are also reported through fail. NetInitialize.init
 * must have set the receive queue before any result is posted.
 */
package com.h3c.app.net.http;

import com.google.gson.reflect.TypeToken;
import com.h3c.app.net.HttpResult;
import com.h3c.app.net.NetInitialize;
import com.h3c.app.net.Result;
import com.h3c.app.net.util.CommonUtils;
import com.h3c.app.net.util.GsonUtil;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dns;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * SDK http请求的发送和返回的消息监听类
 */
public class HttpManager {

	/**
	 * Connect timeout for every client, and the read timeout used when a caller passes zero or
	 * less.
	 */
	private static final int HTTP_TIMEOUT = 5000;

	/**
	 * Longest wait in milliseconds for one DNS lookup before the client gets an empty address
	 * list.
	 */
	private static final Integer DNS_TIMEOUT = 2000;

	/**
	 * One client per effective read timeout, shared by all calls; for example, timeouts 0 and -1
	 * both map to key 5000, while 8000 gets its own client.
	 */
	private static Map<Integer, OkHttpClient> okHttpClientMap = new ConcurrentHashMap<Integer, OkHttpClient>();

	/**
	 * Runs the DNS lookups, so a lookup can be abandoned after DNS_TIMEOUT.
	 */
	private ExecutorService executorService = Executors.newCachedThreadPool();

	private HttpManager() {
	}

	private static class SubHttpManager {
		private static final HttpManager INSTANCE = new HttpManager();
	}

	public static HttpManager getInstance() {
		return SubHttpManager.INSTANCE;
	}

	/**
	 * 将消息放置到消息接收队列中
	 * 
	 * @param httpResult
	 *            httpResult
	 * */
	private void addRcvQueue(HttpResult httpResult) {
		// The HttpResult is serialized to JSON, and that string becomes Result.result, so the
		// consumer parses twice: once for the envelope, then once for its result field.
		Result result = new Result("http", GsonUtil.getInstance().toJson(
				httpResult), false);
		try {
			// put waits while a bounded queue is full; if interrupted, the result is lost and only
			// a stack trace is printed.
			NetInitialize.rcvMsgQueue.put(GsonUtil.getInstance().toJson(result));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 构造OKHttpClient
	 * */
	private OkHttpClient createOkHttpClient(int timeout) {
		// Called only from getClient, which has already replaced non-positive timeouts, so the
		// read timeout below is always set.
		OkHttpClient.Builder builder = new OkHttpClient.Builder();

		builder.connectTimeout(HTTP_TIMEOUT, TimeUnit.MILLISECONDS);

		if (timeout > 0) {
			builder.readTimeout(timeout, TimeUnit.MILLISECONDS);
		}

		// DNS解析放到线程池中执行，超时则返回空列表
		builder.dns(new Dns() {
			// A null hostname yields an empty list without starting a lookup.
			public List<InetAddress> lookup(final String hostname) {

				if (hostname == null) {
					return new ArrayList<InetAddress>();
				}

				try {
					FutureTask<List<InetAddress>> task = new FutureTask<List<InetAddress>>(
							new Callable<List<InetAddress>>() {

								public List<InetAddress> call() throws Exception {
									try {
										return Arrays.asList(InetAddress
												.getAllByName(hostname));
									} catch (NullPointerException npe) {
										// A NullPointerException from getAllByName is rethrown as
										// UnknownHostException, with the original as its cause.
										UnknownHostException unknownHostException = new UnknownHostException(
												"Broken system behaviour for dns lookup of "
														+ hostname);
										unknownHostException.initCause(npe);
										throw unknownHostException;
									}
								}
							});

					executorService.execute(task);

					// Waits at most 2000 ms; a timeout, an interrupt, or a lookup failure wrapped
					// in ExecutionException lands in the catch, and the client gets an empty list
					// instead of an exception.
					return task.get(DNS_TIMEOUT, TimeUnit.MILLISECONDS);
				} catch (Exception e) {
					e.printStackTrace();
				}

				return new ArrayList<InetAddress>();
			}
		});

		// 请求失败将不会重试
		builder.retryOnConnectionFailure(false);

		return builder.build();
	}

	/**
	 * 失败返回的信息
	 * 
	 * @param httpId
	 *            *http请求的唯一标识
	 * */
	private void fail(String httpId) {
		// Failure results carry an empty result and a null header.
		HttpResult result = new HttpResult(httpId, false, "");
		addRcvQueue(result);
	}

	/**
	 * 通过http超时创建OkHttpClient
	 * 
	 * @param timeout
	 *            超时时间
	 * */
	private synchronized OkHttpClient getClient(int timeout) {
		if (timeout <= 0) {
			timeout = HTTP_TIMEOUT;
		}

		OkHttpClient okHttpClient;

		if (okHttpClientMap.containsKey(timeout)
				&& okHttpClientMap.get(timeout) != null) {
			okHttpClient = okHttpClientMap.get(timeout);
		} else {
			okHttpClient = createOkHttpClient(timeout);
			okHttpClientMap.put(timeout, okHttpClient);
		}

		return okHttpClient;
	}

	/**
	 * 发送Json Post请求，参数拼接到url上
	 * */
	private void requestMyJson(final String httpId, String url, String headers,
			String param, String body, int timeout) {
		// A null body becomes an empty one, because this request always carries a JSON body.
		if (body == null) {
			body = "";
		}

		RequestBody reqBody = RequestBody.create(
				MediaType.parse("application/json; charset=utf-8"), body);

		Request.Builder builder = new Request.Builder();
		Request request;
		try {
			// Malformed header JSON or a bad or missing URL throws a RuntimeException here, which
			// becomes a failure result instead of reaching the dispatcher.
			setHeader(headers, builder);

			request = builder
					.url(CommonUtils.isNotBlank(param) ? (url + "?" + param) : url)
					.post(reqBody).build();
		} catch (RuntimeException e) {
			fail(httpId);
			return;
		}

		// enqueue returns at once; the callback runs later on an OkHttp thread and posts the
		// result.
		getClient(timeout).newCall(request)
				.enqueue(new Callback() {
					public void onFailure(Call call, IOException e) {
						fail(httpId);
					}

					// Any HTTP response, including 4xx and 5xx statuses, is reported as a success;
					// only transport errors reach onFailure.
					public void onResponse(Call call, Response response) {
						success(httpId, response);
					}
				});

	}

	/**
	 * 发送真正Get请求
	 * */
	private void requestMyJsonGet(final String httpId, final String url,
			String headers, final String param, int timeout) {
		// Same flow as requestMyJson, but sends a bodiless GET.
		Request.Builder builder = new Request.Builder();
		Request request;
		try {
			setHeader(headers, builder);

			request = builder
					.url(CommonUtils.isNotBlank(param) ? (url + "?" + param) : url)
					.get().build();
		} catch (RuntimeException e) {
			fail(httpId);
			return;
		}

		getClient(timeout).newCall(request)
				.enqueue(new Callback() {
					public void onFailure(Call call, IOException e) {
						fail(httpId);
					}

					public void onResponse(Call call, Response response) {
						success(httpId, response);
					}
				});

	}

	/**
	 * 设置http请求中的消息头
	 * */
	private void setHeader(String headers, Request.Builder builder) {
		// headers must be a JSON object of string pairs; pairs with a blank name or value are
		// skipped, so {"A":"1","B":""} adds only A.
		if (CommonUtils.isNotBlank(headers) && builder != null) {
			Map<String, String> headerMap = GsonUtil.getMapGsonInstance().fromJson(
					headers, new TypeToken<Map<String, String>>() {
					}.getType());
			if (headerMap == null || headerMap.isEmpty()) {
				return;
			}

			for (String key : headerMap.keySet()) {
				if (CommonUtils.isNotBlank(key)
						&& CommonUtils.isNotBlank(headerMap.get(key))) {
					builder.addHeader(key, headerMap.get(key));
				}
			}
		}
	}

	/**
	 * 返回成功的消息结果
	 * 
	 * @param httpId
	 *            http请求的唯一标识
	 * @param response
	 *            响应的数据
	 * */
	private void success(String httpId, Response response) {
		String header = null;
		// Response headers are sent back as a JSON object that maps each name to its list of
		// values.
		if (response != null && response.headers() != null) {
			Map<String, List<String>> headerMap = response.headers()
					.toMultimap();
			header = GsonUtil.getMapGsonInstance().toJson(headerMap);
		}

		String result = null;
		if (response != null && response.body() != null) {
			try {
				// The whole body is read into memory.
				byte[] bytes = response.body().bytes();

				// Decoded with the platform default charset, not the charset the response
				// declares.
				result = new String(bytes);
			} catch (IOException e) {
				// A read error still produces a success result, with a null result field.
				e.printStackTrace();
			}
		}

		HttpResult httpResult = new HttpResult(httpId, true, header, result);
		addRcvQueue(httpResult);
	}

	/**
	 * 发送仿Get请求
	 * 
	 * @param httpId
	 *            http请求的唯一标识
	 * @param url
	 *            请求url
	 * @param headers
	 *            发送请求的消息头
	 * @param param
	 *            请求参数
	 * @param timeout
	 *            超时时间(毫秒)
	 * */
	public void requestGet(String httpId, String url, String headers,
			String param, int timeout) {
		// Sends a POST with an empty JSON body, putting param in the query string through
		// requestMyJson.
		requestMyJson(httpId, url, headers, param, "", timeout);
	}

	/**
	 * 发送PostJson请求
	 * 
	 * @param httpId
	 *            http请求的唯一标识
	 * @param url
	 *            请求url
	 * @param headers
	 *            发送请求的消息头
	 * @param body
	 *            请求体
	 * @param timeout
	 *            超时时间(毫秒)
	 * */
	public void requestPostJson(String httpId, String url, String headers,
			String body, int timeout) {
		// Passes an empty param, so the url is used as given and body is the JSON payload.
		requestMyJson(httpId, url, headers, "", body, timeout);
	}

	/**
	 * 发送Get请求
	 * 
	 * @param httpId
	 *            http请求的唯一标识
	 * @param url
	 *            请求url
	 * @param headers
	 *            发送请求的消息头
	 * @param param
	 *            请求参数
	 * @param timeout
	 *            超时时间(毫秒)
	 * */
	public void requestRealGet(String httpId, String url, String headers,
			String param, int timeout) {
		// Unlike requestGet, this sends an HTTP GET with no body.
		requestMyJsonGet(httpId, url, headers, param, timeout);
	}

	/**
	 * 文件上传
	 * 
	 * @param httpId
	 *            http请求的唯一标识
	 * @param url
	 *            请求url
	 * @param param
	 *            map集合字符窜
	 * @param file
	 *            文件
	 * @param fileName
	 *            文件名
	 * @param timeout
	 *            超时时间(毫秒)
	 * */
	public void uploadFile(final String httpId, String url, String param,
			File file, String fileName, int timeout) {
		// The file becomes a multipart part named file, with fileName as its filename.
		RequestBody fileBody = RequestBody.create(
				MediaType.parse("application/octet-stream"), file);
		MultipartBody.Builder builder = new MultipartBody.Builder()
				.setType(MediaType.parse("multipart/form-data"))
				.addFormDataPart("file", fileName, fileBody);

		// param is a JSON object of form fields; names or values that are blank are skipped, as in
		// setHeader.
		Map<String, String> paramMap = GsonUtil.getMapGsonInstance().fromJson(param,
				new TypeToken<Map<String, String>>() {
				}.getType());

		if (paramMap != null && !paramMap.isEmpty()) {
			for (String key : paramMap.keySet()) {
				if (CommonUtils.isNotBlank(key)
						&& CommonUtils.isNotBlank(paramMap.get(key))) {
					builder.addFormDataPart(key, paramMap.get(key));
				}
			}
		}

		Request request;
		try {
			// An invalid URL is reported through fail rather than thrown.
			request = new Request.Builder().url(url)
					.post(builder.build()).build();
		} catch (RuntimeException e) {
			fail(httpId);
			return;
		}

		getClient(timeout).newCall(request)
				.enqueue(new Callback() {
					public void onFailure(Call call, IOException e) {
						fail(httpId);
					}

					public void onResponse(Call call, Response response) {
						success(httpId, response);
					}
				});

	}

	/**
	 * 多文件上传
	 * 
	 * @param httpId
	 *            http请求的唯一标识
	 * @param url
	 *            请求url
	 * @param param
	 *            参数集合字符窜
	 * @param files
	 *            文件
	 * @param timeout
	 *            超时时间(毫秒)
	 * */
	public void uploadFiles(final String httpId, String url, String param,
			List<File> files, int timeout) {
		// Each file becomes its own part named files, using the file's own name.
		MultipartBody.Builder builder = new MultipartBody.Builder()
				.setType(MediaType.parse("multipart/form-data"));

		// A null or empty list adds no file parts. If param adds none either, build() throws and
		// a failure result is queued.
		if (files != null && !files.isEmpty()) {
			for (File file : files) {
				RequestBody fileBody = RequestBody.create(
						MediaType.parse("application/octet-stream"), file);
				builder.addFormDataPart("files", file.getName(), fileBody);
			}

		}

		// Form fields are added after the file parts, with the same blank filtering as uploadFile.
		Map<String, String> paramMap = GsonUtil.getMapGsonInstance().fromJson(param,
				new TypeToken<Map<String, String>>() {
				}.getType());

		if (paramMap != null && !paramMap.isEmpty()) {
			for (String key : paramMap.keySet()) {
				if (CommonUtils.isNotBlank(key)
						&& CommonUtils.isNotBlank(paramMap.get(key))) {
					builder.addFormDataPart(key, paramMap.get(key));
				}
			}
		}

		Request request;
		try {
			request = new Request.Builder().url(url)
					.post(builder.build()).build();
		} catch (RuntimeException e) {
			fail(httpId);
			return;
		}

		getClient(timeout).newCall(request)
				.enqueue(new Callback() {
					public void onFailure(Call call, IOException e) {
						fail(httpId);
					}

					public void onResponse(Call call, Response response) {
						success(httpId, response);
					}
				});
	}
}
