// Stand-in for the app's backend: locations, schools, teachers, foods, supplements, videos and their files.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static stubserver.StubServer.byId;
import static stubserver.StubServer.copy;
import static stubserver.StubServer.obj;

final class Catalogue {
	/** Videos each student has streamed, latest first. */
	private final Map<Integer, List<Integer>> watched = new HashMap<>();

	Catalogue(StubServer s) {
		JSONObject seed = s.seed;
		JSONArray videos = seed.getJSONArray("videos");
		s.route("GET", "locations", c -> seed.getJSONArray("locations"));
		s.route("GET", "highschool", c -> schools(seed.getJSONArray("highschools"), c));
		s.route("GET", "universities", c -> schools(seed.getJSONArray("universities"), c));
		s.route("GET", "teachers", c -> seed.getJSONArray("teachers"));
		s.route("GET", "food", c -> seed.getJSONArray("foods"));
		s.route("GET", "nutrition", c -> seed.getJSONArray("nutrition"));
		s.route("GET", "videos", c -> {
			JSONArray out = new JSONArray();
			for (Object v : videos) {
				if (c.q("videoType") == null || c.q("videoType").equals(((JSONObject) v).getString("videoType"))) {
					out.add(copy((JSONObject) v, "file"));
				}
			}
			return out;
		});
		// video-stream/{courseId}/{videoId}: the app puts the session id in the courseId slot
		s.route("GET", "video-stream", c -> {
			JSONObject v = byId(videos, "id", Integer.parseInt(c.arg(1)));
			if (v == null) throw new StubServer.Fail("视频不存在");
			Integer student = s.studentOf(c.arg(0));
			if (student != null) {
				List<Integer> list = watched.computeIfAbsent(student, k -> new ArrayList<>());
				list.remove(v.getInteger("id"));
				list.add(0, v.getInteger("id"));
			}
			// a video whose file is not up yet has no stream URL
			return obj("id", v.get("id"), "name", v.get("name"), "videoUrl",
					v.get("file") == null ? List.of() : List.of(obj("files", List.of(obj("src", v.get("file"))))));
		});
		s.route("GET", "student-videos", c -> {
			JSONArray out = new JSONArray();
			for (int id : watched.getOrDefault(c.student(c.arg(0)), List.of())) {
				JSONObject v = byId(videos, "id", id);
				if (c.q("videoType") == null || c.q("videoType").equals(v.getString("videoType"))) out.add(copy(v, "file"));
			}
			return out;
		});
		// the files behind imageUrl and the video src
		s.route("GET", "media", c -> {
			String name = c.arg(0);
			if (name.endsWith(".png")) return new StubServer.Raw(200, "image/png", png(name));
			if (name.endsWith(".mp4")) {
				byte[] b = new byte[2048];
				byte[] head = "\0\0\0\u0018ftypisom\0\0\u0002\0isommp41".getBytes(StandardCharsets.ISO_8859_1);
				System.arraycopy(head, 0, b, 0, head.length);
				return new StubServer.Raw(200, "video/mp4", b);
			}
			return new StubServer.Raw(404, "text/plain", "文件不存在".getBytes(StandardCharsets.UTF_8));
		});
	}

	/** Schools filtered by ?province&city, or found by ?name. */
	private static JSONArray schools(JSONArray all, StubServer.Call c) {
		JSONArray out = new JSONArray();
		for (Object o : all) {
			JSONObject school = (JSONObject) o;
			if ((c.q("province") == null || c.q("province").equals(school.getString("province")))
					&& (c.q("city") == null || c.q("city").equals(school.getString("city")))
					&& (c.q("name") == null || school.getString("name").contains(c.q("name")))) {
				out.add(school);
			}
		}
		return out;
	}

	private static byte[] png(String name) throws IOException {
		BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
		for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}
}
