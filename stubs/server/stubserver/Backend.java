// Stand-in for the app's backend server, for tests and local runs: the data it keeps in memory and
// the work of each call. StubServer maps the HTTP requests onto these methods.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

final class Backend {

    /** An answer other than success: the status and the {"detail": …} text. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String detail) {
            super(detail);
            this.status = status;
        }
    }

    /** An uploaded (or generated) file, served at /media/images/{name}. */
    static final class StoredFile {
        final String name;
        final String type;
        final byte[] data;

        StoredFile(String name, String type, byte[] data) {
            this.name = name;
            this.type = type;
            this.data = data;
        }
    }

    private static final class Account {
        String id, email, password, name, primaryNumber = "", secondaryNumber = "";
        boolean isAccount, verified, initialized;
        String address1 = "", address2 = "", website = "", regNo = "", reg12A = "", reg80G = "";
        String pancard = "", mission = "", objective = "", vision = "";
        String logo;
        String dateJoined, lastLogin = "";
        String verificationLink;
        List<String> causes = new ArrayList<>();
        final Map<String, Volunteer> volunteers = new LinkedHashMap<>();
    }

    private static final class Volunteer {
        String id, name, phone, email;
    }

    private static final class Post {
        String id, ownerId, created;
        JsonObject description;
        List<String> causes;
    }

    private static final class Comment {
        String id, userId, postId, eventId, parentId, message, created;
        final Set<String> likedBy = new LinkedHashSet<>();
    }

    private static final class Event {
        String id, ownerId, created, projectId;
        String name, description, start, end, venue, volunteersInfo;
        boolean needVolunteers;
        List<String> tags, images;
    }

    private static final class Project {
        String id, ownerId, created;
        String name, description, startedFrom, endedAt, outcome, targets;
        List<String> tags;
    }

    private static final class Fulfillment {
        String id, ownerId, created, name, description, categoryId, eventId;
        Integer total;
    }

    private static final String API = "/pegasus/api/v1/";
    private static final String MEDIA = "/media/images/";

    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private int lastId = 0;

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> verificationKeys = new HashMap<>();
    private final Map<String, Post> posts = new LinkedHashMap<>();
    private final Map<String, Comment> comments = new LinkedHashMap<>();
    private final Map<String, Event> events = new LinkedHashMap<>();
    private final Map<String, Project> projects = new LinkedHashMap<>();
    private final Map<String, Fulfillment> fulfillments = new LinkedHashMap<>();
    /** Image id (the file name up to its dot) to stored file. */
    private final Map<String, StoredFile> images = new HashMap<>();

    private final Map<String, JsonObject> causes = new LinkedHashMap<>();
    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    private final List<String> tags = new ArrayList<>();
    private final String defaultLogo;

    Backend(String baseUrl) {
        this.baseUrl = baseUrl;
        InputStream in = StubServer.class.getResourceAsStream("/stubserver/reference.json");
        if (in == null) throw new IllegalStateException("stubserver/reference.json is not on the class path");
        JsonObject ref = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : ref.getAsJsonArray("causes")) causes.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : ref.getAsJsonArray("categories")) categories.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : ref.getAsJsonArray("tags")) tags.add(e.getAsString());
        defaultLogo = storeFile("avatar.png", "image/png", avatarPng());
    }

    // ---------------------------------------------------------------- auth

    synchronized JsonObject register(JsonObject b) {
        String email = str(b, "email").trim();
        String password = str(b, "password1");
        if (!email.contains("@")) throw new ApiError(400, "Enter a valid email address.");
        if (findByEmail(email) != null) throw new ApiError(400, "A user is already registered with this e-mail address.");
        if (password.isEmpty() || !password.equals(str(b, "password2"))) throw new ApiError(400, "The two password fields didn't match.");
        if (str(b, "name").trim().isEmpty()) throw new ApiError(400, "Name is required.");
        Account a = newAccount(str(b, "name").trim(), email, password, !b.has("is_account") || bool(b, "is_account"));
        a.primaryNumber = str(b, "primary_number");
        a.secondaryNumber = str(b, "secondary_number");
        String key = randomHex(16);
        verificationKeys.put(key, a.id);
        // Outside the API path, like logout, so that the app's intent filter (".*emailVerification.*") matches it.
        a.verificationLink = baseUrl + "/auth/emailVerification/" + key + "/";
        System.out.println("[stubserver] verification link for " + email + ": " + a.verificationLink);
        return loginJson(a, newToken(a));
    }

    /** The seeded accounts of StubServer: already verified, no link. */
    synchronized void seed(String name, String email, String password, boolean isAccount, boolean initialized,
                           String address, String regNo, String website, String phone) {
        Account a = newAccount(name, email, password, isAccount);
        a.verified = true;
        a.initialized = initialized;
        a.address1 = address;
        a.regNo = regNo;
        a.website = website;
        a.primaryNumber = phone;
    }

    synchronized String verificationLink(String email) {
        Account a = findByEmail(email);
        return a == null ? null : a.verificationLink;
    }

    synchronized boolean verify(String key) {
        Account a = accounts.get(verificationKeys.get(key));
        if (a == null) return false;
        a.verified = true;
        return true;
    }

    synchronized JsonObject login(JsonObject b) {
        Account a = findByEmail(str(b, "email").trim());
        if (a == null || !a.password.equals(str(b, "password")))
            throw new ApiError(400, "Unable to log in with provided credentials.");
        a.lastLogin = now();
        return loginJson(a, newToken(a));
    }

    synchronized JsonObject resetPassword(JsonObject b) {
        Account a = findByEmail(str(b, "email").trim());
        if (a == null) throw new ApiError(400, "No account is registered with this e-mail address.");
        System.out.println("[stubserver] password reset e-mail for " + a.email);
        return detail("Password reset e-mail has been sent.");
    }

    /** The account id of a live "Bearer <token>" header, else 403. */
    synchronized String authenticate(String header) {
        String id = header != null && header.startsWith("Bearer ") ? tokens.get(header.substring(7).trim()) : null;
        if (id == null || !accounts.containsKey(id)) throw new ApiError(403, "Invalid token.");
        return id;
    }

    synchronized void logout(String header) {
        authenticate(header);
        tokens.remove(header.substring(7).trim());
    }

    // ---------------------------------------------------------------- account

    synchronized JsonObject profile(String id) {
        return profileJson(account(id));
    }

    synchronized JsonObject updateProfile(String me, String id, JsonObject b) {
        Account a = ownAccount(me, id);
        if (b.has("name") && !str(b, "name").trim().isEmpty()) a.name = str(b, "name").trim();
        if (b.has("address_line_1")) a.address1 = str(b, "address_line_1");
        if (b.has("address_line_2")) a.address2 = str(b, "address_line_2");
        if (b.has("objective")) a.objective = str(b, "objective");
        if (b.has("mission")) a.mission = str(b, "mission");
        if (b.has("vision")) a.vision = str(b, "vision");
        if (b.has("pancard")) a.pancard = str(b, "pancard");
        if (b.has("primary_number")) a.primaryNumber = str(b, "primary_number");
        if (b.has("secondary_number")) a.secondaryNumber = str(b, "secondary_number");
        if (b.has("registration_number")) a.regNo = str(b, "registration_number");
        if (b.has("registration_number_12A")) a.reg12A = str(b, "registration_number_12A");
        if (b.has("registration_number_80G")) a.reg80G = str(b, "registration_number_80G");
        if (b.has("website")) a.website = str(b, "website");
        if (b.has("causes") && !b.get("causes").isJsonNull()) a.causes = knownIds(strList(b, "causes"), causes, "cause");
        return profileJson(a);
    }

    synchronized JsonObject initialDetails(String me, String id, String token, JsonObject b) {
        Account a = ownAccount(me, id);
        if (str(b, "address_line_1").trim().isEmpty()) throw new ApiError(400, "address_line_1 is required.");
        updateProfile(me, id, b);
        a.initialized = true;
        return loginJson(a, token);
    }

    synchronized JsonObject editCauses(String me, String id, JsonObject b) {
        Account a = ownAccount(me, id);
        a.causes = knownIds(strList(b, "causes"), causes, "cause");
        return profileJson(a);
    }

    /** The logo answer is the models' Image: {"image": {"full_size": path}, "type": …}, a path the app prefixes. */
    synchronized JsonObject uploadLogo(String me, String id, Multipart.Part part) {
        Account a = ownAccount(me, id);
        if (part == null) throw new ApiError(400, "The part 'image' is required.");
        a.logo = storeFile(part.filename, part.contentType, part.data);
        JsonObject image = new JsonObject();
        image.addProperty("full_size", MEDIA + a.logo);
        JsonObject o = new JsonObject();
        o.add("image", image);
        o.addProperty("type", "logo");
        return o;
    }

    synchronized JsonArray volunteers(String id) {
        JsonArray list = new JsonArray();
        for (Volunteer v : newestFirst(account(id).volunteers)) list.add(volunteerJson(v));
        return list;
    }

    synchronized JsonObject addVolunteer(String me, String id, JsonObject b) {
        Account a = ownAccount(me, id);
        Volunteer v = new Volunteer();
        v.id = nextId();
        fillVolunteer(v, b);
        a.volunteers.put(v.id, v);
        return volunteerJson(v);
    }

    synchronized JsonObject editVolunteer(String me, String id, JsonObject b) {
        Volunteer v = ownAccount(me, id).volunteers.get(str(b, "id"));
        if (v == null) throw new ApiError(404, "No such volunteer.");
        fillVolunteer(v, b);
        return volunteerJson(v);
    }

    // ---------------------------------------------------------------- posts, images, comments

    synchronized JsonObject posts(String me, int offset, int limit) {
        List<JsonObject> all = new ArrayList<>();
        for (Post p : newestFirst(posts)) if (p.ownerId.equals(me)) all.add(postJson(p));
        return page(all, offset, limit, "posts/");
    }

    synchronized JsonObject createPost(String me, JsonObject b) {
        JsonObject description = b.has("description") && b.get("description").isJsonObject() ? b.getAsJsonObject("description") : null;
        JsonObject content = description != null && description.has("content") && description.get("content").isJsonObject()
                ? description.getAsJsonObject("content") : null;
        if (content == null || !content.has("text")) throw new ApiError(400, "description.content.text is required.");
        JsonArray media = content.has("media") && content.get("media").isJsonArray() ? content.getAsJsonArray("media") : new JsonArray();
        for (JsonElement m : media)
            if (!m.isJsonObject() || str(m.getAsJsonObject(), "url").isEmpty()) throw new ApiError(400, "Each media entry needs a url.");
        Post p = new Post();
        p.id = nextId();
        p.ownerId = me;
        p.created = now();
        p.description = description.deepCopy();
        p.causes = knownIds(strList(b, "causes"), causes, "cause");
        posts.put(p.id, p);
        return postJson(p);
    }

    synchronized void deletePost(String me, String id) {
        Post p = posts.get(id);
        if (p == null) throw new ApiError(404, "Not found.");
        if (!p.ownerId.equals(me)) throw new ApiError(403, "You do not own this post.");
        posts.remove(id);
        comments.values().removeIf(c -> id.equals(c.postId));
    }

    /** Post images answer {"url": absolute URL}; the URL's last part is {id}.{ext} after /images/. */
    synchronized JsonObject uploadImage(Multipart.Part part) {
        if (part == null) throw new ApiError(400, "The part 'file' is required.");
        JsonObject o = new JsonObject();
        o.addProperty("url", baseUrl + MEDIA + storeFile(part.filename, part.contentType, part.data));
        return o;
    }

    synchronized StoredFile file(String name) {
        int dot = name.indexOf('.');
        StoredFile f = images.get(dot < 0 ? name : name.substring(0, dot));
        return f != null && f.name.equals(name) ? f : null;
    }

    synchronized JsonObject postComments(String me, String postId) {
        if (!posts.containsKey(postId)) throw new ApiError(404, "Not found.");
        return commentList(me, c -> postId.equals(c.postId) && c.parentId == null);
    }

    synchronized JsonObject eventComments(String me, String eventId) {
        if (!events.containsKey(eventId)) throw new ApiError(404, "Not found.");
        return commentList(me, c -> eventId.equals(c.eventId) && c.parentId == null);
    }

    synchronized JsonObject replies(String me, String commentId) {
        if (!comments.containsKey(commentId)) throw new ApiError(404, "Not found.");
        return commentList(me, c -> commentId.equals(c.parentId));
    }

    synchronized JsonObject addComment(String me, JsonObject b) {
        String message = str(b, "message");
        String postId = emptyToNull(str(b, "post"));
        String eventId = emptyToNull(str(b, "event"));
        String parentId = emptyToNull(str(b, "parent"));
        if (message.trim().isEmpty()) throw new ApiError(400, "message is required.");
        if ((postId == null) == (eventId == null)) throw new ApiError(400, "Give exactly one of post and event.");
        if (postId != null && !posts.containsKey(postId)) throw new ApiError(400, "Unknown post.");
        if (eventId != null && !events.containsKey(eventId)) throw new ApiError(400, "Unknown event.");
        if (parentId != null) {
            Comment parent = comments.get(parentId);
            if (parent == null || parent.parentId != null || !same(parent.postId, postId) || !same(parent.eventId, eventId))
                throw new ApiError(400, "Unknown parent comment.");
        }
        Comment c = new Comment();
        c.id = nextId();
        c.userId = me;
        c.postId = postId;
        c.eventId = eventId;
        c.parentId = parentId;
        c.message = message;
        c.created = now();
        comments.put(c.id, c);
        return commentJson(me, c);
    }

    synchronized void deleteComment(String me, String id) {
        Comment c = comment(id);
        Post p = c.postId == null ? null : posts.get(c.postId);
        Event e = c.eventId == null ? null : events.get(c.eventId);
        boolean itemOwner = (p != null && p.ownerId.equals(me)) || (e != null && e.ownerId.equals(me));
        if (!c.userId.equals(me) && !itemOwner) throw new ApiError(403, "You may not delete this comment.");
        comments.remove(id);
        comments.values().removeIf(r -> id.equals(r.parentId));
    }

    synchronized JsonObject like(String me, String id, boolean like) {
        Comment c = comment(id);
        if (like) c.likedBy.add(me);
        else c.likedBy.remove(me);
        return commentJson(me, c);
    }

    // ---------------------------------------------------------------- events and projects

    synchronized JsonObject events(String me, int offset, int limit) {
        List<JsonObject> all = new ArrayList<>();
        for (Event e : newestFirst(events)) if (e.ownerId.equals(me)) all.add(eventJson(e));
        return page(all, offset, limit, "events/");
    }

    synchronized JsonObject createEvent(String me, JsonObject b) {
        Event e = new Event();
        e.id = nextId();
        e.ownerId = me;
        e.created = now();
        String projectId = emptyToNull(str(b, "project"));
        if (projectId != null) {
            Project p = projects.get(projectId);
            if (p == null || !p.ownerId.equals(me)) throw new ApiError(400, "Unknown project.");
            e.projectId = projectId;
        }
        fillEvent(e, b);
        events.put(e.id, e);
        return eventJson(e);
    }

    synchronized JsonObject updateEvent(String me, String id, JsonObject b) {
        Event e = ownEvent(me, id);
        fillEvent(e, b);
        return eventJson(e);
    }

    synchronized void deleteEvent(String me, String id) {
        ownEvent(me, id);
        events.remove(id);
        comments.values().removeIf(c -> id.equals(c.eventId));
        fulfillments.values().removeIf(f -> id.equals(f.eventId));
    }

    /** An event's volunteers are its NGO's permanent volunteers, when the event needs volunteers. */
    synchronized JsonArray eventVolunteers(String id) {
        Event e = events.get(id);
        if (e == null) throw new ApiError(404, "Not found.");
        JsonArray list = new JsonArray();
        if (e.needVolunteers) {
            for (Volunteer v : newestFirst(accounts.get(e.ownerId).volunteers)) {
                JsonObject o = new JsonObject();
                o.add("user", volunteerJson(v));
                list.add(o);
            }
        }
        return list;
    }

    synchronized JsonObject projects(String me, int offset, int limit) {
        List<JsonObject> all = new ArrayList<>();
        for (Project p : newestFirst(projects)) if (p.ownerId.equals(me)) all.add(projectJson(p));
        return page(all, offset, limit, "projects/");
    }

    synchronized JsonObject createProject(String me, JsonObject b) {
        Project p = new Project();
        p.id = nextId();
        p.ownerId = me;
        p.created = now();
        fillProject(p, b);
        projects.put(p.id, p);
        return projectJson(p);
    }

    synchronized JsonObject updateProject(String me, String id, JsonObject b) {
        Project p = projects.get(id);
        if (p == null) throw new ApiError(404, "Not found.");
        if (!p.ownerId.equals(me)) throw new ApiError(403, "You do not own this project.");
        fillProject(p, b);
        return projectJson(p);
    }

    // ---------------------------------------------------------------- reference data, requirements

    /** Tags whose name contains search, from index from up to (not including) till. */
    synchronized JsonObject tags(String search, int from, int till) {
        List<String> found = new ArrayList<>();
        for (String t : tags) if (t.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) found.add(t);
        int start = Math.max(0, Math.min(from, found.size()));
        int end = Math.max(start, Math.min(till, found.size()));
        JsonArray results = new JsonArray();
        for (String t : found.subList(start, end)) results.add(t);
        JsonObject o = new JsonObject();
        o.addProperty("count", found.size());
        int size = Math.max(1, till - from);
        o.addProperty("next", end < found.size() ? tagsUrl(search, end, end + size) : null);
        o.addProperty("previous", start > 0 ? tagsUrl(search, Math.max(0, start - size), start) : null);
        o.add("results", results);
        return o;
    }

    synchronized JsonObject causes() {
        return list(new ArrayList<>(causes.values()));
    }

    synchronized JsonObject categories() {
        return list(new ArrayList<>(categories.values()));
    }

    synchronized JsonObject fulfillments(String me) {
        List<JsonObject> all = new ArrayList<>();
        for (Fulfillment f : newestFirst(fulfillments)) if (f.ownerId.equals(me)) all.add(fulfillmentJson(f));
        return list(all);
    }

    /** Answers the models' RequirementListResponse: the NGO's requirements in the RequirementViewInfo shape. */
    synchronized JsonObject addFulfillment(String me, JsonObject b) {
        Fulfillment f = new Fulfillment();
        f.categoryId = str(b, "category_id");
        if (!categories.containsKey(f.categoryId)) throw new ApiError(400, "Unknown category.");
        f.eventId = emptyToNull(str(b, "event_id"));
        if (f.eventId != null) ownEvent(me, f.eventId);
        f.name = str(b, "name");
        f.description = str(b, "description");
        if (b.has("total_requirements") && !b.get("total_requirements").isJsonNull()) {
            try {
                f.total = b.get("total_requirements").getAsInt();
            } catch (RuntimeException ex) {
                throw new ApiError(400, "total_requirements must be a number.");
            }
            if (f.total < 0) throw new ApiError(400, "total_requirements must not be negative.");
        }
        f.id = nextId();
        f.ownerId = me;
        f.created = now();
        fulfillments.put(f.id, f);
        List<JsonObject> all = new ArrayList<>();
        for (Fulfillment x : newestFirst(fulfillments)) {
            if (!x.ownerId.equals(me)) continue;
            Event e = x.eventId == null ? null : events.get(x.eventId);
            JsonObject o = new JsonObject();
            o.addProperty("id", x.id);
            o.addProperty("title", x.name);
            o.addProperty("desc", x.description);
            o.addProperty("count", x.total);
            o.addProperty("status", "Required");
            o.add("category", categories.get(x.categoryId).deepCopy());
            o.addProperty("eventName", e == null ? "" : e.name);
            all.add(o);
        }
        return list(all);
    }

    synchronized void deleteFulfillment(String me, String id) {
        Fulfillment f = fulfillments.get(id);
        if (f == null) throw new ApiError(404, "Not found.");
        if (!f.ownerId.equals(me)) throw new ApiError(403, "You do not own this requirement.");
        fulfillments.remove(id);
    }

    // ---------------------------------------------------------------- JSON answers

    /** The models' LoginResponseModel; logo.full_size is a path the app appends to its host. */
    private JsonObject loginJson(Account a, String token) {
        JsonObject o = organizationFields(a);
        o.add("logo", logo(MEDIA + a.logo));
        o.addProperty("token", token);
        o.add("user", userJson(a));
        return o;
    }

    /** The models' OrganizationDetails; here logo.full_size is the absolute URL the app loads as it is. */
    private JsonObject profileJson(Account a) {
        JsonObject o = organizationFields(a);
        o.add("logo", logo(baseUrl + MEDIA + a.logo));
        o.add("user", userJson(a));
        return o;
    }

    private JsonObject organizationFields(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("name", a.name);
        o.addProperty("address_line_1", a.address1);
        o.addProperty("address_line_2", a.address2);
        o.add("latitude", JsonNull.INSTANCE);
        o.add("longitude", JsonNull.INSTANCE);
        o.addProperty("objective", a.objective);
        o.addProperty("mission", a.mission);
        o.addProperty("vision", a.vision);
        o.addProperty("pancard", a.pancard);
        o.addProperty("primary_number", a.primaryNumber);
        o.addProperty("secondary_number", a.secondaryNumber);
        o.addProperty("registration_number", a.regNo);
        o.addProperty("registration_number_12A", a.reg12A);
        o.addProperty("registration_number_80G", a.reg80G);
        o.addProperty("website", a.website);
        return o;
    }

    /** The models' User (login, comments), which also carries the causes OrganizationUser reads. */
    private JsonObject userJson(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("email", a.email);
        o.addProperty("username", a.name);
        o.addProperty("first_name", a.name);
        o.addProperty("last_name", "");
        o.addProperty("is_account", a.isAccount);
        o.addProperty("is_user", !a.isAccount);
        o.addProperty("is_active", true);
        o.addProperty("is_verified", a.verified);
        o.addProperty("is_initialized", a.initialized);
        o.addProperty("accept_terms", true);
        o.addProperty("date_joined", a.dateJoined);
        o.addProperty("last_login", a.lastLogin);
        o.addProperty("provider", "email");
        o.add("groups", new JsonArray());
        o.add("user_permissions", new JsonArray());
        JsonArray list = new JsonArray();
        for (String id : a.causes) list.add(causes.get(id).deepCopy());
        o.add("causes", list);
        return o;
    }

    /** The models' EventUser / FeedUser: the short form of an account. */
    private JsonObject shortUser(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("is_account", a.isAccount);
        o.addProperty("user_id", a.id);
        o.addProperty("username", a.name);
        o.addProperty("primary_number", a.primaryNumber);
        o.addProperty("email", a.email);
        return o;
    }

    private JsonObject volunteerJson(Volunteer v) {
        JsonObject o = new JsonObject();
        o.addProperty("is_account", false);
        o.addProperty("user_id", v.id);
        o.addProperty("username", v.name);
        o.addProperty("primary_number", v.phone);
        o.addProperty("email", v.email);
        return o;
    }

    private JsonObject postJson(Post p) {
        int count = 0;
        for (Comment c : comments.values()) if (p.id.equals(c.postId)) count++;
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.add("description", p.description.deepCopy());
        o.addProperty("likes_count", 0);
        o.addProperty("comments_count", count);
        o.addProperty("create_time", p.created);
        o.add("user", shortUser(accounts.get(p.ownerId)));
        o.add("causes", strings(p.causes));
        return o;
    }

    private JsonObject commentJson(String me, Comment c) {
        int replies = 0;
        for (Comment r : comments.values()) if (c.id.equals(r.parentId)) replies++;
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("post", c.postId);
        o.addProperty("event", c.eventId);
        o.addProperty("parent", c.parentId);
        o.addProperty("message", c.message);
        o.addProperty("is_liked", c.likedBy.contains(me));
        o.addProperty("likes_count", c.likedBy.size());
        o.addProperty("reply_count", replies);
        o.addProperty("create_time", c.created);
        o.add("user", userJson(accounts.get(c.userId)));
        return o;
    }

    private JsonObject commentList(String me, java.util.function.Predicate<Comment> which) {
        List<JsonObject> all = new ArrayList<>();
        for (Comment c : newestFirst(comments)) if (which.test(c)) all.add(commentJson(me, c));
        return list(all);
    }

    /** The models' EventsResult; images answer as {"full_size": absolute URL}. */
    private JsonObject eventJson(Event e) {
        JsonObject o = new JsonObject();
        o.addProperty("id", e.id);
        o.addProperty("name", e.name);
        o.addProperty("description", e.description);
        o.addProperty("event_start_time", e.start);
        o.addProperty("event_end_time", e.end);
        o.addProperty("create_time", e.created);
        o.addProperty("venue", e.venue);
        JsonArray list = new JsonArray();
        for (String id : e.images) list.add(logo(baseUrl + MEDIA + images.get(id).name));
        o.add("images", list);
        o.add("latitude", JsonNull.INSTANCE);
        o.add("longitude", JsonNull.INSTANCE);
        o.addProperty("need_donations", false);
        o.addProperty("need_participants", false);
        o.addProperty("need_volunteers", e.needVolunteers);
        o.addProperty("volunteers_description", e.volunteersInfo);
        o.addProperty("on_delete", false);
        o.addProperty("status", 1);
        Project p = e.projectId == null ? null : projects.get(e.projectId);
        o.addProperty("project", p == null ? null : p.id);
        if (p == null) {
            o.add("project_details", JsonNull.INSTANCE);
        } else {
            JsonObject d = new JsonObject();
            d.addProperty("project_id", p.id);
            d.addProperty("project_name", p.name);
            o.add("project_details", d);
        }
        o.add("tags", strings(e.tags));
        o.add("user", shortUser(accounts.get(e.ownerId)));
        return o;
    }

    private JsonObject projectJson(Project p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("name", p.name);
        o.addProperty("description", p.description);
        o.addProperty("started_from", p.startedFrom);
        o.addProperty("ended_at", p.endedAt);
        o.addProperty("outcome", p.outcome);
        o.addProperty("targets", p.targets);
        o.addProperty("create_time", p.created);
        o.addProperty("on_delete", false);
        o.addProperty("status", 1);
        o.add("tags", strings(p.tags));
        o.add("images", new JsonArray());
        JsonArray list = new JsonArray();
        for (Event e : newestFirst(events)) if (p.id.equals(e.projectId)) list.add(eventJson(e));
        o.add("events", list);
        return o;
    }

    /** The models' RequirementNetworkInfo. */
    private JsonObject fulfillmentJson(Fulfillment f) {
        Event e = f.eventId == null ? null : events.get(f.eventId);
        JsonObject o = new JsonObject();
        o.addProperty("id", f.id);
        o.addProperty("name", f.name);
        o.addProperty("description", f.description);
        o.addProperty("total_requirements", f.total);
        o.addProperty("status", "Required");
        o.add("category", categories.get(f.categoryId).deepCopy());
        o.add("event", e == null ? JsonNull.INSTANCE : eventJson(e));
        o.addProperty("create_time", f.created);
        return o;
    }

    private JsonObject page(List<JsonObject> all, int offset, int limit, String path) {
        int start = Math.max(0, Math.min(offset, all.size()));
        int end = Math.max(start, Math.min(start + Math.max(limit, 0), all.size()));
        JsonObject o = list(all.subList(start, end));
        o.addProperty("count", all.size());
        o.addProperty("next", end < all.size() ? pageUrl(path, end, limit) : null);
        o.addProperty("previous", start > 0 ? pageUrl(path, Math.max(0, start - limit), limit) : null);
        return o;
    }

    private static JsonObject list(List<JsonObject> items) {
        JsonArray results = new JsonArray();
        for (JsonObject i : items) results.add(i);
        JsonObject o = new JsonObject();
        o.addProperty("count", items.size());
        o.add("results", results);
        return o;
    }

    private String pageUrl(String path, int offset, int limit) {
        return baseUrl + API + path + "?limit=" + limit + "&offset=" + offset;
    }

    private String tagsUrl(String search, int from, int till) {
        try {
            return baseUrl + API + "tags/?search=" + java.net.URLEncoder.encode(search, "UTF-8") + "&from=" + from + "&till=" + till;
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject detail(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("detail", text);
        return o;
    }

    private static JsonObject logo(String url) {
        JsonObject o = new JsonObject();
        o.addProperty("full_size", url);
        return o;
    }

    private static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    // ---------------------------------------------------------------- helpers

    private Account newAccount(String name, String email, String password, boolean isAccount) {
        Account a = new Account();
        a.id = nextId();
        a.name = name;
        a.email = email;
        a.password = password;
        a.isAccount = isAccount;
        a.logo = defaultLogo;
        a.dateJoined = now();
        accounts.put(a.id, a);
        return a;
    }

    private String newToken(Account a) {
        String token = randomHex(20);
        tokens.put(token, a.id);
        return token;
    }

    private Account findByEmail(String email) {
        for (Account a : accounts.values()) if (a.email.equalsIgnoreCase(email)) return a;
        return null;
    }

    private Account account(String id) {
        Account a = accounts.get(id);
        if (a == null) throw new ApiError(404, "Not found.");
        return a;
    }

    private Account ownAccount(String me, String id) {
        Account a = account(id);
        if (!a.id.equals(me)) throw new ApiError(403, "You may only change your own account.");
        return a;
    }

    private Event ownEvent(String me, String id) {
        Event e = events.get(id);
        if (e == null) throw new ApiError(404, "Not found.");
        if (!e.ownerId.equals(me)) throw new ApiError(403, "You do not own this event.");
        return e;
    }

    private Comment comment(String id) {
        Comment c = comments.get(id);
        if (c == null) throw new ApiError(404, "Not found.");
        return c;
    }

    private void fillVolunteer(Volunteer v, JsonObject b) {
        if (str(b, "name").trim().isEmpty()) throw new ApiError(400, "name is required.");
        v.name = str(b, "name").trim();
        v.phone = str(b, "primary_number");
        v.email = str(b, "email");
    }

    private void fillEvent(Event e, JsonObject b) {
        if (str(b, "name").trim().isEmpty()) throw new ApiError(400, "name is required.");
        String start = str(b, "event_start_time"), end = str(b, "event_end_time");
        if (!isDateTime(start) || !isDateTime(end)) throw new ApiError(400, "Event times must be yyyy-MM-ddTHH:mm:ss.");
        List<String> imageIds = strList(b, "images");
        for (String id : imageIds) if (!images.containsKey(id)) throw new ApiError(400, "Unknown image " + id + ".");
        e.name = str(b, "name").trim();
        e.description = str(b, "description");
        e.start = start;
        e.end = end;
        e.venue = str(b, "venue");
        e.volunteersInfo = str(b, "volunteers_description");
        e.needVolunteers = bool(b, "need_volunteers");
        e.tags = strList(b, "tags");
        e.images = imageIds;
    }

    private void fillProject(Project p, JsonObject b) {
        if (str(b, "name").trim().isEmpty()) throw new ApiError(400, "name is required.");
        String start = str(b, "started_from"), end = str(b, "ended_at");
        if (!isDateTime(start) || !isDateTime(end)) throw new ApiError(400, "Project dates must be yyyy-MM-ddTHH:mm:ss.");
        p.name = str(b, "name").trim();
        p.description = str(b, "description");
        p.startedFrom = start;
        p.endedAt = end;
        p.outcome = str(b, "outcome");
        p.targets = str(b, "targets");
        p.tags = strList(b, "tags");
    }

    private String storeFile(String filename, String contentType, byte[] data) {
        String ext = "jpg";
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        if (dot >= 0 && filename.substring(dot + 1).matches("[A-Za-z0-9]{1,5}")) ext = filename.substring(dot + 1).toLowerCase(Locale.ROOT);
        String type = contentType != null && contentType.startsWith("image/") ? contentType : typeOf(ext);
        String id = randomHex(8);
        String name = id + "." + ext;
        images.put(id, new StoredFile(name, type, data));
        return name;
    }

    /** The logo every account starts with: a plain grey 48x48 PNG, encoded here. */
    private static byte[] avatarPng() {
        int size = 48;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++)
            for (int x = 0; x < size; x++) {
                int i = y * (1 + size * 3) + 1 + x * 3;
                raw[i] = (byte) 0xB0;
                raw[i + 1] = (byte) 0xBE;
                raw[i + 2] = (byte) 0xC5;
            }
        java.util.zip.Deflater deflater = new java.util.zip.Deflater();
        deflater.setInput(raw);
        deflater.finish();
        java.io.ByteArrayOutputStream idat = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf));
        java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        pngChunk(png, "IHDR", ihdr.array());
        pngChunk(png, "IDAT", idat.toByteArray());
        pngChunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void pngChunk(java.io.ByteArrayOutputStream out, String type, byte[] data) {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    private static String typeOf(String ext) {
        switch (ext) {
            case "png": return "image/png";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "jpg":
            case "jpeg": return "image/jpeg";
            default: return "application/octet-stream";
        }
    }

    private static List<String> knownIds(List<String> ids, Map<String, JsonObject> known, String what) {
        List<String> out = new ArrayList<>();
        for (String id : ids) {
            if (!known.containsKey(id)) throw new ApiError(400, "Unknown " + what + " " + id + ".");
            if (!out.contains(id)) out.add(id);
        }
        return out;
    }

    private static <T> List<T> newestFirst(Map<String, T> map) {
        List<T> list = new ArrayList<>(map.values());
        Collections.reverse(list);
        return list;
    }

    private static boolean isDateTime(String s) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        f.setLenient(false);
        return f.parse(s, new ParsePosition(0)) != null;
    }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new java.util.Date());
    }

    private String nextId() {
        return String.valueOf(++lastId);
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    private static String emptyToNull(String s) {
        return s.isEmpty() ? null : s;
    }

    /** The string value of a key, "" when missing or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        if (!e.isJsonPrimitive()) throw new ApiError(400, key + " must be a plain value.");
        return e.getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equalsIgnoreCase(e.getAsString()));
    }

    private static List<String> strList(JsonObject o, String key) {
        JsonElement e = o.get(key);
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (!e.isJsonArray()) throw new ApiError(400, key + " must be a list.");
        for (JsonElement x : e.getAsJsonArray()) {
            if (!x.isJsonPrimitive()) throw new ApiError(400, key + " must be a list of plain values.");
            out.add(x.getAsString());
        }
        return out;
    }
}
