/*
 * Replacement for the app's API server, which cannot be had here: a small HTTP server on this
 * machine that answers every API the app calls from the files of a data folder, and serves the
 * information and maintenance pages. Settings (system properties): stub.port (18080, the port of
 * the app's API addresses), stub.data (the data folder, stubs/data) and stub.maintenance (when
 * true, every API answers 503).
 */
package server;

import com.bluelinelabs.logansquare.LoganSquare;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import jp.welrobex.rimobile.model.BannerImageRequestModel;
import jp.welrobex.rimobile.model.BannerModel;
import jp.welrobex.rimobile.model.BannerWebUrlModel;
import jp.welrobex.rimobile.model.BannerWebUrlRequestModel;
import jp.welrobex.rimobile.model.ErrorModel;
import jp.welrobex.rimobile.model.ExamAnswerModel;
import jp.welrobex.rimobile.model.ExamAnswerRequestModel;
import jp.welrobex.rimobile.model.ExamFieldRequestModel;
import jp.welrobex.rimobile.model.ExamHtmlRequestModel;
import jp.welrobex.rimobile.model.ExamModel;
import jp.welrobex.rimobile.model.ExamObjectRequestModel;
import jp.welrobex.rimobile.model.ExamRandomRequestModel;
import jp.welrobex.rimobile.model.ExamSpecifyRequestModel;
import jp.welrobex.rimobile.model.ExamYearRequestModel;
import jp.welrobex.rimobile.model.NotificationModel;
import jp.welrobex.rimobile.model.SubjectFieldModel;
import jp.welrobex.rimobile.model.TopModel;
import jp.welrobex.rimobile.model.TopRequestModel;
import jp.welrobex.rimobile.model.TopSubjectModel;

public class ApiServer {
    /** A request that names nothing the data holds: answered 400 with the message. */
    private static class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }

    private static final String NO_EXAMS = "該当する問題がありません。";

    private final HttpServer http;
    private final Path data;
    private final Properties top = new Properties();
    // subjects.tsv: subject id, name, random question counts (comma separated)
    private final List<String[]> subjects;
    // fields.tsv: subject id, field id, name
    private final List<String[]> fields;
    // exams.tsv: exam id, subject id, year, field id, number, correct answer, HTML date
    private final List<String[]> exams;
    // banners.tsv: banner id, position, timing (- for none), image file, web URL
    private final List<String[]> banners;

    /** Every answer submitted, in order. */
    public final List<ExamAnswerRequestModel> answers = new CopyOnWriteArrayList<>();
    public volatile boolean maintenance;

    public ApiServer(int port, Path data) throws IOException {
        this.data = data;
        try (Reader reader = Files.newBufferedReader(data.resolve("top.properties"))) {
            top.load(reader);
        }
        subjects = table("subjects.tsv");
        fields = table("fields.tsv");
        exams = table("exams.tsv");
        banners = table("banners.tsv");
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/api/", this::api);
        http.createContext("/", this::page);
    }

    /** Starts a server with the settings of the system properties. */
    public static ApiServer start() throws IOException {
        ApiServer server = new ApiServer(Integer.getInteger("stub.port", 18080),
                Paths.get(System.getProperty("stub.data", "stubs/data")));
        server.maintenance = Boolean.getBoolean("stub.maintenance");
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    private List<String[]> table(String name) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(data.resolve(name))) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                rows.add(line.split("\t"));
            }
        }
        return rows;
    }

    private static String[] find(List<String[]> rows, Predicate<String[]> test, String message) throws Refused {
        for (String[] row : rows) {
            if (test.test(row)) {
                return row;
            }
        }
        throw new Refused(message);
    }

    private void page(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        Path file = data.resolve("pages").resolve(name.isEmpty() ? "index.html" : name);
        if (name.contains("/") || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "text/html; charset=UTF-8", Files.readAllBytes(file));
        }
    }

    private void api(HttpExchange exchange) throws IOException {
        if (maintenance) {
            send(exchange, 503, "text/plain", "maintenance".getBytes(StandardCharsets.UTF_8));
            return;
        }
        try (InputStream body = exchange.getRequestBody()) {
            String api = exchange.getRequestURI().getPath().substring("/api/".length());
            switch (api) {
                case "top":
                    json(exchange, LoganSquare.serialize(top(LoganSquare.parse(body, TopRequestModel.class))));
                    break;
                case "bannerImage": {
                    String image = LoganSquare.parse(body, BannerImageRequestModel.class).getBannerImageUrl();
                    find(banners, b -> b[3].equals(image), "バナーがありません。");
                    file(exchange, data.resolve("banner").resolve(image));
                    break;
                }
                case "bannerWebUrl": {
                    String bannerId = LoganSquare.parse(body, BannerWebUrlRequestModel.class).getBannerId();
                    BannerWebUrlModel webUrl = new BannerWebUrlModel();
                    webUrl.setBannerWebUrl(find(banners, b -> b[0].equals(bannerId), "バナーがありません。")[4]);
                    json(exchange, LoganSquare.serialize(webUrl));
                    break;
                }
                case "examYear": {
                    ExamYearRequestModel request = LoganSquare.parse(body, ExamYearRequestModel.class);
                    examList(exchange, select(request.getSubjectId(), e -> e[2].equals(request.getExamYear())));
                    break;
                }
                case "examField": {
                    ExamFieldRequestModel request = LoganSquare.parse(body, ExamFieldRequestModel.class);
                    examList(exchange, select(request.getSubjectId(), e -> e[3].equals(request.getFieldId())));
                    break;
                }
                case "examRandom": {
                    ExamRandomRequestModel request = LoganSquare.parse(body, ExamRandomRequestModel.class);
                    List<String[]> chosen = select(request.getSubjectId(), e -> true);
                    Collections.shuffle(chosen);
                    examList(exchange, chosen.subList(0, Math.min(request.getExamCount(), chosen.size())));
                    break;
                }
                case "examSpecify": {
                    ExamSpecifyRequestModel request = LoganSquare.parse(body, ExamSpecifyRequestModel.class);
                    examList(exchange, select(request.getSubjectId(),
                            e -> e[2].equals(request.getExamYear()) && e[4].equals(request.getExamNo())));
                    break;
                }
                case "examHtml": {
                    String examId = LoganSquare.parse(body, ExamHtmlRequestModel.class).getExamId();
                    find(exams, e -> e[0].equals(examId), NO_EXAMS);
                    file(exchange, data.resolve("html").resolve(examId + ".html"));
                    break;
                }
                case "answer": {
                    ExamAnswerRequestModel request = LoganSquare.parse(body, ExamAnswerRequestModel.class);
                    String[] exam = find(exams, e -> e[0].equals(request.getExamId()), NO_EXAMS);
                    answers.add(request);
                    ExamAnswerModel result = new ExamAnswerModel();
                    result.setResult(exam[5].equals(String.valueOf(request.getAnsNo())));
                    json(exchange, LoganSquare.serialize(result));
                    break;
                }
                case "object": {
                    String fileName = LoganSquare.parse(body, ExamObjectRequestModel.class).getFileNm();
                    Path file = data.resolve("object").resolve(fileName);
                    if (fileName.contains("/") || !Files.isRegularFile(file)) {
                        throw new Refused("ファイルがありません。");
                    }
                    file(exchange, file);
                    break;
                }
                default:
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Refused e) {
            error(exchange, e.getMessage());
        } catch (IOException | RuntimeException e) {
            error(exchange, "リクエストを処理できません。");
        }
    }

    private TopModel top(TopRequestModel request) {
        TopModel model = new TopModel();
        model.setPublishDate(top.getProperty("publishDate"));
        NotificationModel notification = new NotificationModel();
        notification.setMessage(top.getProperty("notification.message"));
        notification.setUrl(top.getProperty("notification.url"));
        model.setNotification(notification);
        List<TopSubjectModel> subjectList = new ArrayList<>();
        for (String[] subject : subjects) {
            TopSubjectModel subjectModel = new TopSubjectModel();
            subjectModel.setSubjectId(subject[0]);
            subjectModel.setSubjectNm(subject[1]);
            List<String> years = new ArrayList<>();
            for (String[] exam : select(subject[0], e -> true)) {
                if (!years.contains(exam[2])) {
                    years.add(exam[2]);
                }
            }
            Collections.sort(years, Collections.reverseOrder());
            subjectModel.setYearList(years);
            subjectModel.setSpecifyList(years);
            List<SubjectFieldModel> fieldList = new ArrayList<>();
            for (String[] field : fields) {
                int count = field[0].equals(subject[0]) ? select(subject[0], e -> e[3].equals(field[1])).size() : 0;
                if (count > 0) {
                    SubjectFieldModel fieldModel = new SubjectFieldModel();
                    fieldModel.setFieldId(field[1]);
                    fieldModel.setFieldNm(field[2]);
                    fieldModel.setExamCount(count);
                    fieldList.add(fieldModel);
                }
            }
            subjectModel.setFieldList(fieldList);
            List<Integer> randomList = new ArrayList<>();
            for (String count : subject.length > 2 ? subject[2].split(",") : new String[0]) {
                randomList.add(Integer.valueOf(count));
            }
            subjectModel.setRandomList(randomList);
            subjectList.add(subjectModel);
        }
        model.setSubjectList(subjectList);
        List<BannerModel> bannerList = new ArrayList<>();
        for (String[] banner : banners) {
            BannerModel bannerModel = new BannerModel();
            bannerModel.setBannerId(banner[0]);
            bannerModel.setBannerPosition(banner[1]);
            bannerModel.setBannerTiming(banner[2].equals("-") ? null : Integer.valueOf(banner[2]));
            bannerModel.setBannerImageUrl(banner[3]);
            bannerList.add(bannerModel);
        }
        model.setBannerList(bannerList);
        return model;
    }

    /** The subject's exams that pass the test, in year and number order. */
    private List<String[]> select(String subjectId, Predicate<String[]> test) {
        List<String[]> selected = new ArrayList<>();
        for (String[] exam : exams) {
            if (exam[1].equals(subjectId) && test.test(exam)) {
                selected.add(exam);
            }
        }
        selected.sort(Comparator.comparing((String[] e) -> e[2]).thenComparingInt(e -> Integer.parseInt(e[4])));
        return selected;
    }

    private void examList(HttpExchange exchange, List<String[]> selected) throws IOException, Refused {
        if (selected.isEmpty()) {
            throw new Refused(NO_EXAMS);
        }
        List<ExamModel> list = new ArrayList<>();
        for (String[] exam : selected) {
            ExamModel model = new ExamModel();
            model.setExamId(exam[0]);
            model.setExamYear(exam[2]);
            model.setExamNo(Integer.parseInt(exam[4]));
            model.setAnsNo(Integer.parseInt(exam[5]));
            model.setHtmlMakeDate(exam[6]);
            list.add(model);
        }
        json(exchange, LoganSquare.serialize(list, ExamModel.class));
    }

    private void error(HttpExchange exchange, String message) throws IOException {
        ErrorModel error = new ErrorModel();
        error.setMessage(message);
        send(exchange, 400, "application/json; charset=UTF-8", LoganSquare.serialize(error).getBytes(StandardCharsets.UTF_8));
    }

    private void json(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange, Path file) throws IOException {
        String type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
        send(exchange, 200, type.startsWith("text/") ? type + "; charset=UTF-8" : type, Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
